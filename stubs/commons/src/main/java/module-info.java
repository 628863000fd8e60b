// Stand-in for the platform module com.seldetia.platform.commons: only what this project calls.
module com.seldetia.platform.commons {
    requires java.logging;
    requires static java.xml;
    exports com.seldetia.platform.commons;
    exports com.seldetia.platform.commons.util;
    exports com.seldetia.platform.commons.log;
}
