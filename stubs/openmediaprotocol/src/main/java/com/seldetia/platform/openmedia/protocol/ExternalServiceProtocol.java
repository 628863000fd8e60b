// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.openmedia.protocol;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.protocol.DuplexChannel;
import com.seldetia.platform.commons.protocol.Endpoint;
import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.ProtocolDescription;
import com.seldetia.platform.commons.protocol.ReferenceBuilder;
import com.seldetia.platform.openmedia.protocol.externalservice.ExternalServiceProtocolFactory;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfoSupport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Client channel of the External Service Protocol (ESP): its messages carry a Request key-value
 * list to a third-party service and its answer back.
 */
public class ExternalServiceProtocol extends DuplexChannel {
    public static final ProtocolDescription PROTOCOL_DESCRIPTION = new ProtocolDescription("OpenMedia", "ExternalService");

    /**
     * Attributes that describe the connection of a channel.
     */
    public static final class ConnectionContext {
        private final Map<String, Object> attributes = new ConcurrentHashMap<>();

        public void setAttribute(String name, Object value) {
            attributes.put(name, value);
        }
    }

    private final ConnectionContext connectionContext = new ConnectionContext();

    public ExternalServiceProtocol(Endpoint endpoint, ReferenceBuilder referenceBuilder) {
        super(endpoint, referenceBuilder, new ExternalServiceProtocolFactory());
    }

    @Override
    public ProtocolDescription getProtocolDescription() {
        return PROTOCOL_DESCRIPTION;
    }

    public ConnectionContext connectionContext() {
        return connectionContext;
    }

    /**
     * Copies the message's requestor info, if it has one, into the ESP Request list.
     */
    protected static void toEspRequestorInfo(Message message, DuplexChannel channel, KeyValueCollection request) {
        if (message instanceof RequestorInfoSupport) {
            RequestorInfo info = ((RequestorInfoSupport) message).getRequestorInfo();
            if (info != null && !request.containsKey("RequestorInfo")) {
                request.addList("RequestorInfo", info);
            }
        }
    }

    /**
     * Sets the requestor info found in the ESP Request list on the message.
     */
    protected static void fromEspRequestorInfo(KeyValueCollection request, Message message) {
        KeyValueCollection list = request == null ? null : request.getList("RequestorInfo");
        if (list != null && message instanceof RequestorInfoSupport) {
            RequestorInfo info = new RequestorInfo();
            info.addAll(list);
            ((RequestorInfoSupport) message).setRequestorInfo(info);
        }
    }
}
