package com.seldetia.platform.contacts.protocol;

import com.seldetia.platform.commons.protocol.Endpoint;
import com.seldetia.platform.commons.protocol.ServerChannel;
import com.seldetia.platform.contacts.protocol.server.UniversalContactServerClientChannelHandlerFactory;

/**
 * This accepts client connections on the endpoint. Each client channel gets its handler from the
 * contact-server handler factory passed to super.
 */
public class UniversalContactServerProtocolListener extends ServerChannel {
    /**
     * Initializes a new instance of the UniversalContactServerProtocolListener class.
     * @param endpoint endpoint on which client protocols are accepted
     */
    public UniversalContactServerProtocolListener(Endpoint endpoint) {

        super(endpoint, new UniversalContactServerClientChannelHandlerFactory());
    }
}
