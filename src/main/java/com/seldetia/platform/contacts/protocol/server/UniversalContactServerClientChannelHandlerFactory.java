/*
 * Produces contact-server client channel handlers for a given connection and configuration,
 * handing the base factory an ExternalServiceProtocolFactory.
 */
package com.seldetia.platform.contacts.protocol.server;

import com.seldetia.platform.commons.connection.Connection;
import com.seldetia.platform.commons.connection.configuration.ConnectionConfiguration;
import com.seldetia.platform.commons.protocol.ClientChannelHandler;
import com.seldetia.platform.commons.protocol.ClientChannelHandlerFactory;
import com.seldetia.platform.openmedia.protocol.externalservice.ExternalServiceProtocolFactory;

/**
 Creates UniversalContactServerClientChannelHandler instance.
 */
public class UniversalContactServerClientChannelHandlerFactory
        extends ClientChannelHandlerFactory
{
    public UniversalContactServerClientChannelHandlerFactory() {
        super(new ExternalServiceProtocolFactory());
    }

    /**
     * A null connection is rejected with IllegalArgumentException before any handler is built,
     * while a null config is passed through, which makes the handler default to UTF responses.
     */
    public ClientChannelHandler createHandler(Connection connection,
                                              ConnectionConfiguration config) {
        if (connection == null) {
            throw new IllegalArgumentException("Null Connection reference for ContactServerClientChannelHandlerFactory");
        }
        
        return new UniversalContactServerClientChannelHandler(connection, config);
    }
}
