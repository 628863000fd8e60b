// Stand-in for the platform module com.seldetia.platform.connection: only what this project calls.
module com.seldetia.platform.connection {
    exports com.seldetia.platform.commons.connection;
    exports com.seldetia.platform.commons.connection.configuration;
}
