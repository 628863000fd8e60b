/*
 * Wraps a client channel so that each received message passes through the contact-server
 * protocol's receive processing before the base handler sees it, and each outgoing message passes
 * through its send processing before the base sends it. A private bridge subclass exposes the
 * protocol's protected static processing methods to this handler. The response UTF flag is read
 * from the configuration at construction and can be re-read by applyConfiguration, which also
 * fills in a request UTF default. Client name and application type are plain strings that start
 * empty.
 */
package com.seldetia.platform.contacts.protocol.server;

import com.seldetia.platform.commons.connection.Connection;
import com.seldetia.platform.commons.connection.configuration.ConnectionConfiguration;
import com.seldetia.platform.commons.log.ILogger;
import com.seldetia.platform.commons.log.Log;
import com.seldetia.platform.commons.protocol.ClientChannelHandler;
import com.seldetia.platform.commons.protocol.DuplexChannel;
import com.seldetia.platform.commons.protocol.IntReferenceBuilder;
import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.ProtocolDescription;
import com.seldetia.platform.commons.protocol.ProtocolException;
import com.seldetia.platform.commons.protocol.ReferenceBuilder;
import com.seldetia.platform.contacts.protocol.UniversalContactServerProtocol;
import com.seldetia.platform.contacts.protocol.UniversalContactServerProtocolHandshakeOptions;
import com.seldetia.platform.openmedia.protocol.externalservice.ExternalServiceProtocolFactory;

/**
 * Client-side handler for UCS channels.
 */
@SuppressWarnings("PublicMethodNotExposedInInterface")
public class UniversalContactServerClientChannelHandler
    extends ClientChannelHandler
    implements UniversalContactServerProtocolHandshakeOptions {

    /**
     * Starts as an empty string rather than null, so callers reading it before any set get "".
     */
    private String clientName = "";

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }


    private String clientApplicationType = "";

    public String getClientApplicationType() {
        return clientApplicationType;
    }

    public void setClientApplicationType(String clientAppType) {
        this.clientApplicationType = clientAppType;
    }

     /**
     The only purpose for this class is access to the protected static methods of base.
     */
    private static class UCSBridge extends UniversalContactServerProtocol {
        /**
         * Calls the inherited protected static method, which this outer class cannot reach
         * directly because it does not extend the protocol class.
         */
        private static Message processReceivedMsg(DuplexChannel channel, Message incom, ILogger log) {
            return processReceivedMessage(channel, incom, log);
        }

        private static Message processSentMsg(DuplexChannel channel, Message message, boolean useUtf, ReferenceBuilder referenceBuilder) throws ProtocolException {
            return processSentMessage(channel, message, useUtf, referenceBuilder);
        }
    } 

    @Override
	public ProtocolDescription getProtocolDescription() {
        return UniversalContactServerProtocol.PROTOCOL_DESCRIPTION;
	}


    private static final ILogger log = Log.getLogger(UniversalContactServerClientChannelHandler.class);
    private boolean useUtfForResponses;
    /**
     * One builder per handler, passed on every send, so any state it keeps is shared by all
     * messages sent on this channel.
     */
    private final ReferenceBuilder referenceBuilder = new IntReferenceBuilder();

    protected UniversalContactServerClientChannelHandler(Connection connection, ConnectionConfiguration config) {
        super(connection, config, new ExternalServiceProtocolFactory());
        // A null configuration means UTF responses; otherwise the option is used, with true when
        // it is absent.
        useUtfForResponses = (null == config) ? true : config.getBoolean(UniversalContactServerProtocol.USE_UTF_FOR_RESPONSES, true);
    }

    @Override
    protected void onReceiveMessage(Message incom) {
        // The processed message, not the raw incoming one, is what the base handler receives.
        Message msg = UCSBridge.processReceivedMsg(this, incom, log);
        super.onReceiveMessage(msg);
    }

    @Override
    protected void doSend(Message message) throws ProtocolException {
        // Processing may throw ProtocolException, in which case nothing is passed to the base
        // send.
        Message messageToSend = UCSBridge.processSentMsg(this, message, useUtfForResponses, referenceBuilder);
        super.doSend(messageToSend);
    }

    protected void applyConfiguration() {
        ConnectionConfiguration config = this.getConfiguration();
        if (config != null) {
            // The current flag is the default, so an absent option keeps the value from
            // construction or an earlier call.
            useUtfForResponses = config.getBoolean(UniversalContactServerProtocol.USE_UTF_FOR_RESPONSES, useUtfForResponses);
            String useUtfForRequests = config.getOption(UniversalContactServerProtocol.USE_UTF_FOR_REQUESTS);
            // Only an absent option is filled in as true; an explicit value, including false, is
            // left unchanged.
            if (useUtfForRequests == null) {
                config.setBoolean(UniversalContactServerProtocol.USE_UTF_FOR_REQUESTS, true);
            }
        }
    }
}
