/*
 * Holds the event for the FindOrCreatePhoneCall method of the OMInteractions service, carrying a
 * phone call id string and a Boolean flag in a per-instance attribute map. Typed getters read
 * fixed keys and return null for a missing or wrongly typed value, and setters write under the
 * same keys. A static block builds one MetaData shared by all instances, with the phone call id
 * entry registered under two names. equals and hashCode look only at the two typed fields, and
 * createClone copies both maps into a new instance.
 */
package com.seldetia.platform.contacts.protocol.contactserver.events;

import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.CodecAttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.DataSupport;
import com.seldetia.platform.commons.protocol.runtime.MetaData;
import com.seldetia.platform.commons.protocol.runtime.codec.BooleanCodec;
import com.seldetia.platform.commons.util.CompareUtils;
import com.seldetia.platform.commons.util.DeepHashMap;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.event.Event3rdServerResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventFindOrCreatePhoneCall extends AbstractMessage {

    public final static int ID = 132;

    public final static String NAME = "EventFindOrCreatePhoneCall";

    private final static String SERVICE = "OMInteractions";

    private final static String METHOD = "FindOrCreatePhoneCall";

    private final static String CATEGORY = "Events";

    /**
     * Built as SERVICE + ".Events." + METHOD, matching CATEGORY; keep it consistent if any of
     * those constants changes.
     */
    private final static String MESSAGE_KEY = "OMInteractions.Events.FindOrCreatePhoneCall";


    @Override
    public String getMethodKey() {
        return MESSAGE_KEY;
    }


    @Override
    public String getService() {
        return SERVICE;
    }

    @Override
    public String getMethod() {
        return METHOD;
    }


    @Override
    public String getMessageCategory() {
        return CATEGORY;
    }


    @Override
    public Message createEspMessage() {
        // Returns a new Event3rdServerResponse built by its own create(), the same type the other
        // response events in this package use.
        return Event3rdServerResponse.create();
    }

    public EventFindOrCreatePhoneCall() {
        super(ID, NAME);
    }


    public static EventFindOrCreatePhoneCall create() {
        return new EventFindOrCreatePhoneCall();
    }


    /**
     * The map key read here is "PhoneCallId", although the metadata also lists this attribute
     * under "Id".
     */
    public String getPhoneCallId() {
        Object value = attributes.get("PhoneCallId");
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }


    public void setPhoneCallId(String value) {
        attributes.put("PhoneCallId", value);
    }


    /**
     * Returns the boxed Boolean, so there are three outcomes: TRUE, FALSE, or null when the key is
     * unset or holds another type. Unboxing that null into a boolean throws NullPointerException.
     */
    public Boolean getIsCreated() {
        Object value = attributes.get("IsCreated");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }


    public void setIsCreated(Boolean value) {
        attributes.put("IsCreated", value);
    }


    private static Map<String, Class> compoundData = new HashMap<String, Class>();

    private static Map<String, AttributeDescription> attrDescriptions = new HashMap<String, AttributeDescription>();

    private static Map tagMapping = new HashMap();

    /**
     * Stays null until the static block below runs; its position above the block keeps this
     * initializer from overwriting the built MetaData.
     */
    private static MetaData metaData = null;

    @Override
    public MetaData getMetaData() {
        return metaData;
    }

    @Override
    public List getCustomPackagers() {
        // Null rather than an empty list, so callers must check before use.
        return null;
    }

    static {
        AttributeDescription propKey = null;
        CodecAttributeDescription propData = null;

        propKey = new AttributeDescription("ReferenceId", "ReferenceId",
                Integer.class, null, "ReferenceId", false);
        attrDescriptions.put("ReferenceId", propKey);
        // ReferenceId and RequestorInfo are described but have no typed accessors here and are
        // left out of equals and hashCode.
        attrDescriptions.put("RequestorInfo", RequestorInfo.ATTRIBUTE_DESCRIPTION);
        // One description object is put under both "PhoneCallId" and "Id", so a lookup by either
        // name returns the same shared entry.
        propData = new CodecAttributeDescription(UCSCustomCodec.class,
                "Id", "PhoneCallId", String.class, null, "Id",
                false);
        ((Map) attrDescriptions).put("PhoneCallId", propData);
        ((Map) attrDescriptions).put("Id", propData);
        // Unlike the string attributes in this package, IsCreated uses BooleanCodec instead of
        // UCSCustomCodec.
        propData = new CodecAttributeDescription(BooleanCodec.class,
                "IsCreated", "IsCreated", Boolean.class, null, "IsCreated",
                false);
        ((Map) attrDescriptions).put("IsCreated", propData);

        metaData = new MetaData("0", NAME, compoundData, attrDescriptions,
                tagMapping);

    }

    /**
     * Assigned only after the superclass constructor returns, so it is still null during super(ID,
     * NAME).
     */
    private final Map attributes = new DeepHashMap();

    private final Map compounds = new DeepHashMap();


    public Map attributes() {
        return attributes;
    }

    public Map getCompounds() {
        return compounds;
    }


    /**
     * Ignores sample and always builds an EventFindOrCreatePhoneCall, then transfers both maps
     * into it with putAbsolutlyAll.
     */
    public DataSupport createClone(final DataSupport sample) {
        final EventFindOrCreatePhoneCall message = new EventFindOrCreatePhoneCall();
        ((DeepHashMap) message.attributes())
                .putAbsolutlyAll(attributes());
        ((DeepHashMap) message.getCompounds())
                .putAbsolutlyAll(getCompounds());
        return message;
    }


    public int hashCode() {
        // Multiply-by-31 combination of the class hash and the two typed fields, in the same order
        // equals compares them; both methods must list the same fields.
        int hashCode = EventFindOrCreatePhoneCall.class.hashCode();
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getPhoneCallId());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getIsCreated());
        return hashCode;
    }


    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final EventFindOrCreatePhoneCall c = (EventFindOrCreatePhoneCall) obj;
        // A null id or flag on both sides passes these checks, so two messages with neither value
        // set are equal.
        if (!CompareUtils.equals(getPhoneCallId(), c.getPhoneCallId())) {
            return false;
        }
        if (!CompareUtils.equals(getIsCreated(), c.getIsCreated())) {
            return false;
        }
        return true;
    }

}
