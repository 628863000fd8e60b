// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

/**
 * A host and port to connect to or listen on.
 */
public class Endpoint {
    private final String host;
    private final int port;

    public Endpoint(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
