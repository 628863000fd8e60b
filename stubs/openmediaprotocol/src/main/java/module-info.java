// Stand-in for the platform module com.seldetia.platform.openmediaprotocol: only what this project calls.
module com.seldetia.platform.openmediaprotocol {
    requires transitive com.seldetia.platform.protocol;
    exports com.seldetia.platform.openmedia.protocol;
    exports com.seldetia.platform.openmedia.protocol.externalservice;
    exports com.seldetia.platform.openmedia.protocol.externalservice.event;
    exports com.seldetia.platform.openmedia.protocol.externalservice.request;
}
