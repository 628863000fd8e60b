// Stand-in for the platform module com.seldetia.platform.protocol: only what this project calls.
module com.seldetia.platform.protocol {
    requires transitive java.xml;
    requires transitive com.seldetia.platform.commons;
    requires transitive com.seldetia.platform.kvlists;
    requires transitive com.seldetia.platform.connection;
    exports com.seldetia.platform.commons.protocol;
    exports com.seldetia.platform.commons.protocol.runtime;
    exports com.seldetia.platform.commons.protocol.runtime.codec;
}
