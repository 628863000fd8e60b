// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.openmedia.protocol.externalservice;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.ProtocolDescription;
import com.seldetia.platform.commons.protocol.Referenceable;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.CodecAttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.DataSupport;
import com.seldetia.platform.commons.protocol.runtime.MetaData;
import com.seldetia.platform.commons.protocol.runtime.UpdatableDescription;
import com.seldetia.platform.commons.protocol.runtime.codec.TKVCodec;
import com.seldetia.platform.commons.util.DeepHashMap;
import com.seldetia.platform.openmedia.protocol.ExternalServiceProtocol;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Common part of the ESP messages: a ReferenceId, the Request key-value list and the requestor
 * info.
 */
public abstract class EspMessage extends Message implements Referenceable, UpdatableDescription, RequestorInfoSupport {
    private static final Map<String, AttributeDescription> DESCRIPTIONS = new HashMap<>();

    static {
        DESCRIPTIONS.put("ReferenceId", new AttributeDescription("ReferenceId", "ReferenceId", Integer.class, null, "ReferenceId", false));
        DESCRIPTIONS.put("Request", new CodecAttributeDescription(TKVCodec.class, "Request", "Request", KeyValueCollection.class, null, "Request", false));
        DESCRIPTIONS.put("RequestorInfo", RequestorInfo.ATTRIBUTE_DESCRIPTION);
    }

    private final Map attributes = new DeepHashMap();
    private final MetaData metaData;

    protected EspMessage(int id, String name) {
        super(id, name, ExternalServiceProtocol.PROTOCOL_DESCRIPTION);
        metaData = new MetaData(String.valueOf(id), name, new HashMap<>(), DESCRIPTIONS, new HashMap<>());
    }

    public KeyValueCollection getRequest() {
        return (KeyValueCollection) attributes.get("Request");
    }

    @SuppressWarnings("unchecked")
    public void setRequest(KeyValueCollection request) {
        attributes.put("Request", request);
    }

    @Override
    public Object retreiveReference() {
        return attributes.get("ReferenceId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void updateReference(Object reference) {
        attributes.put("ReferenceId", reference);
    }

    @Override
    public RequestorInfo getRequestorInfo() {
        return (RequestorInfo) attributes.get("RequestorInfo");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setRequestorInfo(RequestorInfo requestorInfo) {
        attributes.put("RequestorInfo", requestorInfo);
    }

    @Override
    public void setProtocolDescription(ProtocolDescription description) {
        setDescription(description);
    }

    @Override
    public Map attributes() {
        return attributes;
    }

    @Override
    public Map getCompounds() {
        return new HashMap();
    }

    @Override
    public MetaData getMetaData() {
        return metaData;
    }

    @SuppressWarnings("unchecked")
    @Override
    public DataSupport createClone(DataSupport sample) {
        EspMessage copy = (EspMessage) new ExternalServiceProtocolFactory().createMessage(messageName());
        copy.attributes.putAll(attributes);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && attributes.equals(((EspMessage) obj).attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), attributes);
    }
}
