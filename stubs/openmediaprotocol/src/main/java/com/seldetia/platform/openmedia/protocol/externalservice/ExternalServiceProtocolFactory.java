// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.openmedia.protocol.externalservice;

import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.ProtocolFactory;
import com.seldetia.platform.openmedia.protocol.externalservice.event.Event3rdServerFault;
import com.seldetia.platform.openmedia.protocol.externalservice.event.Event3rdServerResponse;
import com.seldetia.platform.openmedia.protocol.externalservice.request.Request3rdServer;

/**
 * Creates the ESP messages by name.
 */
public class ExternalServiceProtocolFactory implements ProtocolFactory {
    @Override
    public Message createMessage(String messageName) {
        switch (messageName) {
            case Request3rdServer.NAME:
                return Request3rdServer.create();
            case Event3rdServerResponse.NAME:
                return Event3rdServerResponse.create();
            case Event3rdServerFault.NAME:
                return Event3rdServerFault.create();
            default:
                return null;
        }
    }
}
