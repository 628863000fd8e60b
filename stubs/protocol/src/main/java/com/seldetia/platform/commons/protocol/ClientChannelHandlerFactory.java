// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

import com.seldetia.platform.commons.connection.Connection;
import com.seldetia.platform.commons.connection.configuration.ConnectionConfiguration;

/**
 * Makes the handler of each connection a ServerChannel accepts.
 */
public abstract class ClientChannelHandlerFactory {
    protected ClientChannelHandlerFactory(ProtocolFactory protocolFactory) {
    }

    public abstract ClientChannelHandler createHandler(Connection connection, ConnectionConfiguration config);
}
