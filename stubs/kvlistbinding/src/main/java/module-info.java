// Stand-in for the platform module com.seldetia.platform.kvlistbinding: only what this project calls.
module com.seldetia.platform.kvlistbinding {
    requires transitive com.seldetia.platform.kvlists;
    exports com.seldetia.platform.commons.collections.keyvaluebinding;
}
