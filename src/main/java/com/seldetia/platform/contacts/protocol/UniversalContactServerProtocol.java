/*
 * Wraps Contact Server messages inside external-service protocol messages on the way out and
 * unwraps them on the way in, on top of ExternalServiceProtocol. doSend passes each outgoing
 * message through processSentMessage. That method uses toEsp to marshal the message's fields into
 * a Parameters list, nested in a Request collection with version, client, service and method
 * headers. onReceiveMessage passes each incoming message through processReceivedMessage and
 * fromEsp, which rebuild a Contact Server message from Parameters under a name derived from the
 * Service and Method headers. Both directions keep the message reference shared between wrapper
 * and inner message, and the static helpers take any DuplexChannel rather than this instance.
 */
package com.seldetia.platform.contacts.protocol;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.connection.configuration.ConnectionConfiguration;
import com.seldetia.platform.commons.connection.configuration.PropertyConfiguration;
import com.seldetia.platform.commons.log.ILogger;
import com.seldetia.platform.commons.log.Log;
import com.seldetia.platform.commons.protocol.DuplexChannel;
import com.seldetia.platform.commons.protocol.Endpoint;
import com.seldetia.platform.commons.protocol.EndpointSupport;
import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.ProtocolDescription;
import com.seldetia.platform.commons.protocol.ProtocolException;
import com.seldetia.platform.commons.protocol.ReferenceBuilder;
import com.seldetia.platform.commons.protocol.Referenceable;
import com.seldetia.platform.commons.protocol.runtime.DataSupport;
import com.seldetia.platform.commons.protocol.runtime.UpdatableDescription;
import com.seldetia.platform.commons.protocol.runtime.UpdatableProtocolId;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.contacts.protocol.contactserver.ContactServerProtocolFactory;
import com.seldetia.platform.contacts.protocol.contactserver.runtime.ContactServerBinding;
import com.seldetia.platform.openmedia.protocol.ExternalServiceProtocol;
import com.seldetia.platform.openmedia.protocol.externalservice.event.Event3rdServerFault;
import com.seldetia.platform.openmedia.protocol.externalservice.event.Event3rdServerResponse;
import com.seldetia.platform.openmedia.protocol.externalservice.request.Request3rdServer;

/**
 * The Contact protocol handles Contact Server messages.
 */
@ProtocolDescription.Tag(sdkName = "Contacts", protocolName = "ContactServer")
public class UniversalContactServerProtocol extends ExternalServiceProtocol implements
        UniversalContactServerProtocolHandshakeOptions {

    /**
     * True only when the system property is exactly "1". It is read once at class load, so
     * changing the property later has no effect. Together with a debug-enabled logger, it makes
     * toEsp and fromEsp log each marshaled and unmarshaled message.
     */
    private static final boolean DEBUG_KVBINDING = System.getProperty("com.seldetia.platform.contacts.protocol.kvbinding.debug", "").equals("1");
    /**
     * The protocol description that identifies this protocol.
     */
    public final static ProtocolDescription PROTOCOL_DESCRIPTION = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION;
    /**
     * Fixed message name that fromEsp uses to unmarshal every Event3rdServerFault, in place of the
     * Service.Category.Method name built for responses and requests.
     */
    private final static String EVENT_ERROR_KEY = "FaultCodes.Events.Error";

    private static final String OM_CONTACTS = "OMContacts";
    private static final String OM_INTERACTIONS = "OMInteractions";
    private static final String OM_RESPONSE = "OMResponse";
    private static final String OM_FIELD_CODES = "OMFieldCodes";
    private static final String SYSTEM_INFORMATION = "SystemInformation";
    private static final String INDEX = "Index";
    private static final String RESOURCE_PROPERTY = "ResourceProperty";


    /**
     * Configuration option that controls UTF handling of responses. It is true by default;
     * when set, outgoing parameter lists are marked with "tkv.multibytes" = "false".
     */
    public static final String USE_UTF_FOR_RESPONSES = "UseUtfForResponses";

    /**
     * The name of the configuration option that enabled processing of encodings in client/server interaction
     * @deprecated please use {@link #USE_UTF_FOR_RESPONSES}
     */
    @Deprecated
    public static final String MULTIBYTES_DEFAULT_KEY="UseUtfForResponses";

    /**
     * When this key is set to true in the configuration, the string values of outgoing messages will be encoded with UTF-8.
     * It is true by default.
     */
    public static final String USE_UTF_FOR_REQUESTS = "UTF_STRING";

    /**
     * The name of the configuration option that enabled processing of encodings in client/server interaction
     * @deprecated please use {@link #USE_UTF_FOR_REQUESTS}
     */
    @Deprecated
    public static final String UTF_STRING_KEY ="UTF_STRING";

    /**
     * Shared by the static toEsp and fromEsp; processReceivedMessage logs through the logger it is
     * given instead.
     */
    private static final ILogger log = Log.getLogger(UniversalContactServerProtocol.class);

    /**
     * Sent as the Version entry of every Request collection built by toEsp.
     */
    private final static String VERSION = "1.0";

    /**
     * Read back by toEsp through the handshake interface; while the name or type is null, toEsp
     * omits the matching AppName or AppType header.
     */
    private String clientName = null;
    private String clientType = null;
    /**
     * Defaults to true and is overwritten from configuration in applyConfiguration. doSend passes
     * it on, so toEsp knows whether to add the tkv.multibytes marker.
     */
    private boolean useUtfForResponses = true;

    /**
     * @deprecated it has no sense, remove the call
     */
    @Deprecated
    public static void registerServiceMethod(String service, String method) {

    }

    /**
     * Creates a new Contact protocol object.
     */
    public UniversalContactServerProtocol() {
        this(null);
    }

    /**
     * Creates a new Contact protocol object.
     *
     * @param endpoint specifies the address of the endpoint to establish connection to
     */
    public UniversalContactServerProtocol(Endpoint endpoint) {
        this(endpoint, null);
    }

    /**
     * Creates a new Contact protocol object.
     *
     * @param endpoint         specifies the address of the endpoint to establish connection to
     * @param referenceBuilder customized mechanism to create message references.
     *                         Parameter is optional.
     */
    public UniversalContactServerProtocol(Endpoint endpoint, ReferenceBuilder referenceBuilder) {
        super(endpoint, referenceBuilder);

        // Both shorter constructors delegate here with nulls, so every instance carries this
        // server-type attribute.
        connectionContext().setAttribute("protocol-server-type", "ContactServer");
    }

    @Override
    public ProtocolDescription getProtocolDescription() {
        return PROTOCOL_DESCRIPTION;
    }

    @Override
    public String getClientName() {
        return clientName;
    }

    @Override
    public void setClientName(String clientAppName) {
        this.clientName = clientAppName;
    }

    @Override
    public String getClientApplicationType() {
        return clientType;
    }

    @Override
    public void setClientApplicationType(String clientAppType) {
        this.clientType = clientAppType;
    }

    @Override
    protected void applyConfiguration() {
        ConnectionConfiguration config = getConfiguration();
        // Without a configuration, one is created and installed, so the defaults below always have
        // a configuration to go into.
        if (config == null) {
            config = new PropertyConfiguration();
            setConfiguration(config);
        }
        String strUtf4Requests = config.getOption(USE_UTF_FOR_REQUESTS);
        // Requests default to UTF only when the option is absent; an explicit value, including
        // false, is kept. It is written before super.applyConfiguration() so the base class sees
        // it.
        if (strUtf4Requests == null) {
            config.setBoolean(USE_UTF_FOR_REQUESTS, true);
        }
        super.applyConfiguration();
        // Read after the base step; an absent option leaves the flag true.
        useUtfForResponses = config.getBoolean(USE_UTF_FOR_RESPONSES, true);
    }
    
    @Override
    protected void doSend(Message message) throws ProtocolException {
        // Every outgoing message is converted first. A Contact Server message that cannot be
        // converted stops here with a ProtocolException and is never handed to the base send.
        Message messageToSend = processSentMessage(this, message, useUtfForResponses, getReferenceBuilder());
        super.doSend(messageToSend);
    }

    /**
     * Contact Server messages are replaced by the wrapper from toEsp. External-service messages
     * are relabelled with the channel's description and get requestor info added to their Request
     * collection. Anything else is returned as is.
     */
    protected static Message processSentMessage(DuplexChannel channel, Message message, boolean useUtf, ReferenceBuilder referenceBuilder) throws ProtocolException {
        if (message instanceof AbstractMessage) {
            AbstractMessage msg = (AbstractMessage) message;
            final Message esp = toEsp(channel, message, useUtf);
            // toEsp returns null when marshaling produced nothing, and that becomes a
            // ProtocolException naming the message.
            if (esp == null) {
                throw new ProtocolException("Can not send message '{" + message.messageName() +
                        "}' Id ={" + message.messageId() + "}");
            }
            // The original and the wrapper end up with the same reference. An existing one is
            // reused; otherwise the builder makes one and writes it back to the original, so the
            // caller can see it.
            Object refId = msg.retreiveReference();
            if (refId == null) {
                refId = referenceBuilder.createReference();
                msg.updateReference(refId);
            }
            ((Referenceable) esp).updateReference(refId);

            // Relabels the wrapper so it reports this channel's protocol description.
            if (esp instanceof UpdatableDescription) {
                ((UpdatableDescription) esp).setProtocolDescription(channel.getProtocolDescription());
            }
            // Endpoint and protocol id are recorded on the original message, not on the wrapper
            // that is actually sent.
            msg.setEndpoint(channel.getEndpoint());
            msg.setProtocolId(channel.getProtocolId());

            return esp;
        }
        else {
            // Messages already built for the external-service protocol are passed through. They
            // are relabelled with this channel's description and, when their Request attribute is
            // a key-value collection, given the requestor info.
            if (ExternalServiceProtocol.PROTOCOL_DESCRIPTION.equals(message.getProtocolDescription())) {
                if (message instanceof UpdatableDescription) {
                    ((UpdatableDescription) message).setProtocolDescription(channel.getProtocolDescription());
                }
                final Object obj = message.getMessageAttribute("Request");
                if (obj instanceof KeyValueCollection) {
                    toEspRequestorInfo(message, channel, (KeyValueCollection)obj);
                }
            }
            return message;
        }
    }

    private Message toEsp(Message message) throws ProtocolException {
        return toEsp(this, message, useUtfForResponses);
    }

    /**
     * Builds the Request collection in order: Version, client headers, Service and Method,
     * requestor info, then the marshaled fields under Parameters. For example, a message with
     * service S and method M yields a Request holding Version 1.0, Service S, Method M and
     * Parameters with the message's fields. Returns null for non-Contact Server messages or when
     * marshaling yields null.
     */
    protected static Message toEsp(DuplexChannel channel, Message message, boolean useUtfFor) throws ProtocolException {
        if (!(message instanceof AbstractMessage))
            return null;

        final KeyValueCollection ext = new KeyValueCollection();

        ext.addString("Version", VERSION);
        // Channels with handshake options send AppName only when it is non-empty, and AppType
        // whenever it is non-null, even if empty. Other channels always send both as empty
        // strings.
        if (channel instanceof UniversalContactServerProtocolHandshakeOptions) {
            final UniversalContactServerProtocolHandshakeOptions options = (UniversalContactServerProtocolHandshakeOptions)channel;
            final String clientName = options.getClientName();
            final String clientType = options.getClientApplicationType();

            if (clientName != null && clientName.length() > 0)
                ext.addString("AppName", clientName);
            if (clientType != null)
                ext.addString("AppType", clientType);
        } else {
            ext.addString("AppName", "");
            ext.addString("AppType", "");
        }

        final AbstractMessage ucsMessage = (AbstractMessage) message;
        ext.addString("Service", ucsMessage.getService());
        ext.addString("Method", ucsMessage.getMethod());

        // Requestor info goes into the Request collection itself, beside the headers, not into
        // Parameters.
        toEspRequestorInfo(message, channel, ext);

        KeyValueCollection kvExt = null;
        try {
            // Marshals using the message's method key. A binding failure is logged with the whole
            // message and then rethrown as a NullPointerException, so callers see an unchecked
            // exception rather than a ProtocolException.
            kvExt = ContactServerBinding.marshal(ucsMessage.getMethodKey(), ucsMessage);
        } catch (ContactServerBinding.KVBindingException e) {
            log.error("[marshal error] " + message, e);
            throw new NullPointerException("the result of custom marshaling is null");
        }

        // Logging needs both the system-property flag and a debug-level logger.
        if (DEBUG_KVBINDING && log.isDebug()) {
            log.debugFormat("marshaled: {0}", kvExt);
        }

        // A null marshal result is reported as null, which processSentMessage turns into a
        // ProtocolException.
        if (kvExt == null) {
            return null;
        }
        // The marker goes into the Parameters list itself, next to the marshaled fields, before
        // that list is nested.
        if (useUtfFor) {
            kvExt.addString("tkv.multibytes", "false");
        }

        ext.addList("Parameters", kvExt);

        // The concrete wrapper comes from the message, and the cast assumes it implements
        // DataSupport. Storing under the Request key matches the attribute name that
        // processSentMessage reads for external-service messages.
        final Message espMessage = ucsMessage.createEspMessage();
        final DataSupport dataSupport = (DataSupport)espMessage;
        dataSupport.attributes().put("Request", ext);

        return espMessage;
    }

    @Override
    protected void onReceiveMessage(Message incom) {
        // The converted message goes to the base class, and that is null when conversion threw.
        Message msg = processReceivedMessage(this, incom, log);
        super.onReceiveMessage(msg);
    }

    private Message fromEsp(Message esp) throws ProtocolException {
        return fromEsp(this, esp);
    }

    /**
     * Null messages and those with id 0 are returned untouched. The wrapper's reference is
     * captured first and copied onto the unmarshaled message. When fromEsp returns null, as on a
     * binding error, the original wrapper is delivered instead; only an exception thrown during
     * conversion yields null, after being logged.
     */
    protected static Message processReceivedMessage(DuplexChannel channel, Message incom, ILogger logger) {
        try {
            Message msg = incom;
            if (msg == null || msg.messageId() == 0) {
                return msg;
            }

            Object refId = ((msg instanceof Referenceable) ? ((Referenceable) msg).retreiveReference() : null);

            msg = fromEsp(channel, msg);
            if (msg == null) {
                msg = incom;
            } else {
                if (refId != null && msg instanceof Referenceable) {
                    ((Referenceable) msg).updateReference(refId);
                }
            }
            return msg;
        } catch (Exception ex) {
            if (logger != null && logger.isError())
                logger.error("Exception on esp message unmarshal", ex);
            return null;
        }
    }

    /**
     * Chooses the message name from the wrapper type. With Service S and Method M, a response
     * gives S.Events.M, a request gives S.Requests.M, and a fault always uses EVENT_ERROR_KEY.
     * Other types, a wrapper without a Request collection, or Parameters that unmarshal to null
     * are returned unchanged; a binding error is logged and returns null.
     */
    protected static Message fromEsp(DuplexChannel channel, Message esp) {
        String messageName = null;
        String methodName = "";
        String serviceName = "";
        String category = "";
        KeyValueCollection prms = null;

        if (esp instanceof Event3rdServerResponse) {
            prms = ((Event3rdServerResponse) esp).getRequest();
            if (prms == null)
                return esp;
            messageName = null;
            category = "Events";
        } else if (esp instanceof Event3rdServerFault) {
            prms = ((Event3rdServerFault) esp).getRequest();
            if (prms == null)
                return esp;
            messageName = EVENT_ERROR_KEY;
        } else if (esp instanceof Request3rdServer) {
            prms = ((Request3rdServer) esp).getRequest();
            if (prms == null)
                return esp;
            messageName = null;
            category = "Requests";
        }
        else
            return esp;

        // Only responses and requests reach this step, since faults already have a name.
        if (messageName == null) {
            methodName = prms.getString("Method");
            serviceName = prms.getString("Service");
            messageName = serviceName + "." + category + "." + methodName;
        }
        KeyValueCollection kv = null;
        if (prms != null) {
            kv = prms.getList("Parameters");
        }

        Message msg = null;
        try {
            msg = (Message) ContactServerBinding.unmarshal(messageName, kv);
            if (msg == null) {
                return esp;
            }
            if (DEBUG_KVBINDING && log.isDebug()) {
                log.debugFormat("unmarshaled: {0}", msg);
            }
        } catch (ContactServerBinding.KVBindingException e) {
            log.error("[unmarshal_error] " + messageName + " : " + kv, e);
            return null;
        }

        // The channel may be null, in which case the endpoint and protocol id are left unset.
        if (channel != null) {
            if (msg instanceof EndpointSupport)
                ((EndpointSupport) msg).setEndpoint(channel.getEndpoint());
            if (msg instanceof UpdatableProtocolId)
                ((UpdatableProtocolId) msg).setProtocolId(channel.getProtocolId());
        }
        // Requestor info is taken from the Request collection, not from Parameters, and applied to
        // the new message.
        fromEspRequestorInfo(prms, msg);
        return msg;
    }
}
