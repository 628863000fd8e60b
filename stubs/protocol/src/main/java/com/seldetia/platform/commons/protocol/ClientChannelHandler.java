// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

import com.seldetia.platform.commons.connection.Connection;
import com.seldetia.platform.commons.connection.configuration.ConnectionConfiguration;

/**
 * The server's side of one accepted client connection.
 */
public abstract class ClientChannelHandler extends DuplexChannel {
    protected ClientChannelHandler(Connection connection, ConnectionConfiguration configuration, ProtocolFactory factory) {
        super(connection, configuration, factory);
    }
}
