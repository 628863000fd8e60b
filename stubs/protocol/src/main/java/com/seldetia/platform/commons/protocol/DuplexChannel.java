// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

import com.seldetia.platform.commons.connection.Connection;
import com.seldetia.platform.commons.connection.configuration.ConnectionConfiguration;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * A two-way message channel over a TCP connection. Each message travels as the XML of
 * XmlMessageSerializer, in a length-prefixed frame. A received message that answers a pending
 * request (same reference) completes it; any other goes to the message handler, or is dropped
 * when there is none.
 */
public abstract class DuplexChannel {
    private static final AtomicInteger PROTOCOL_IDS = new AtomicInteger();

    private final int protocolId = PROTOCOL_IDS.incrementAndGet();
    private final Endpoint endpoint;
    private final ReferenceBuilder referenceBuilder;
    private final XmlMessageSerializer serializer;
    private final Map<Object, CompletableFuture<Message>> pending = new ConcurrentHashMap<>();
    private volatile Consumer<Message> messageHandler;
    private ConnectionConfiguration configuration;
    private Connection connection;

    /**
     * A channel that connects to the endpoint when opened. Without a reference builder, references
     * are 1, 2, 3...
     */
    protected DuplexChannel(Endpoint endpoint, ReferenceBuilder referenceBuilder, ProtocolFactory factory) {
        this.endpoint = endpoint;
        this.referenceBuilder = referenceBuilder != null ? referenceBuilder : new IntReferenceBuilder();
        this.serializer = new XmlMessageSerializer(factory);
    }

    /**
     * A channel on a connection that is already made, such as one a server accepted.
     */
    protected DuplexChannel(Connection connection, ConnectionConfiguration configuration, ProtocolFactory factory) {
        this(new Endpoint(connection.getRemoteHost(), connection.getRemotePort()), null, factory);
        this.connection = connection;
        this.configuration = configuration;
    }

    public abstract ProtocolDescription getProtocolDescription();

    public Endpoint getEndpoint() {
        return endpoint;
    }

    public int getProtocolId() {
        return protocolId;
    }

    public ReferenceBuilder getReferenceBuilder() {
        return referenceBuilder;
    }

    public ConnectionConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(ConnectionConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Reads the configuration when the channel opens: UTF_STRING (true when absent) writes
     * outgoing messages in UTF-8, otherwise in ISO-8859-1.
     */
    protected void applyConfiguration() {
        boolean utf = configuration == null || configuration.getBoolean("UTF_STRING", true);
        serializer.setEncoding(utf ? "UTF-8" : "ISO-8859-1");
    }

    public void open() throws ProtocolException {
        applyConfiguration();
        try {
            if (connection == null) {
                connection = Connection.connect(endpoint.getHost(), endpoint.getPort());
            }
        } catch (IOException e) {
            throw new ProtocolException("Cannot connect to " + endpoint, e);
        }
        connection.start(this::receiveFrame);
    }

    public void close() {
        if (connection != null) {
            connection.close();
        }
    }

    public void send(Message message) throws ProtocolException {
        doSend(message);
    }

    protected void doSend(Message message) throws ProtocolException {
        if (connection == null || !connection.isOpen()) {
            throw new ProtocolException("Channel to " + endpoint + " is not open");
        }
        try {
            connection.send(serializer.serializeToBytes(message));
        } catch (IOException e) {
            throw new ProtocolException("Cannot send " + message.messageName(), e);
        }
    }

    /**
     * Sends the message and waits for the one with the same reference. A message without a
     * reference gets one first.
     */
    public Message request(Message message, long timeoutMillis) throws ProtocolException {
        Referenceable referenceable = (Referenceable) message;
        if (referenceable.retreiveReference() == null) {
            referenceable.updateReference(referenceBuilder.createReference());
        }
        Object reference = referenceable.retreiveReference();
        CompletableFuture<Message> answer = new CompletableFuture<>();
        pending.put(reference, answer);
        try {
            doSend(message);
            return answer.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            throw new ProtocolException("No answer to " + message.messageName() + " within " + timeoutMillis + " ms");
        } catch (Exception e) {
            throw e instanceof ProtocolException ? (ProtocolException) e
                    : new ProtocolException("Request " + message.messageName() + " failed", e);
        } finally {
            pending.remove(reference);
        }
    }

    /**
     * Gets each received message that answers no request.
     */
    public void setMessageHandler(Consumer<Message> messageHandler) {
        this.messageHandler = messageHandler;
    }

    protected void onReceiveMessage(Message message) {
        if (message == null) {
            return;
        }
        Object reference = message instanceof Referenceable ? ((Referenceable) message).retreiveReference() : null;
        CompletableFuture<Message> answer = reference == null ? null : pending.remove(reference);
        Consumer<Message> handler = messageHandler;
        if (answer != null) {
            answer.complete(message);
        } else if (handler != null) {
            handler.accept(message);
        }
    }

    private void receiveFrame(byte[] frame) {
        try {
            onReceiveMessage(serializer.deserialize(frame));
        } catch (ProtocolException e) {
            System.getLogger(DuplexChannel.class.getName()).log(System.Logger.Level.ERROR, "Dropped a frame from " + endpoint, e);
        }
    }
}
