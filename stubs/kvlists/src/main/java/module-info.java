// Stand-in for the platform module com.seldetia.platform.kvlists: only what this project calls.
module com.seldetia.platform.kvlists {
    exports com.seldetia.platform.commons.collections;
    exports com.seldetia.platform.commons.collections.util;
}
