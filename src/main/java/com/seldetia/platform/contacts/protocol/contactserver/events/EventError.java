/*
 * Holds an error event as a message whose three typed fields (FaultCode, ErrorDescription,
 * FaultString) live in a per-instance attribute map under fixed string keys. Each typed getter
 * reads its key and returns null unless the stored value has the expected type, and each setter
 * writes under that same key. A static block builds one MetaData shared by all instances; it
 * describes those keys plus ReferenceId and RequestorInfo, and getMetaData returns it. Equality
 * and hashing look only at the three typed fields, while createClone copies both whole maps into a
 * new instance.
 */
package com.seldetia.platform.contacts.protocol.contactserver.events;

import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.CodecAttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.DataSupport;
import com.seldetia.platform.commons.protocol.runtime.MetaData;
import com.seldetia.platform.commons.util.CompareUtils;
import com.seldetia.platform.commons.util.DeepHashMap;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.contacts.protocol.contactserver.ErrorCodes;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.event.Event3rdServerFault;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventError extends AbstractMessage {

    public final static int ID = 100;

    public final static String NAME = "EventError";

    private final static String SERVICE = "FaultCodes";

    private final static String METHOD = "Error";

    private final static String CATEGORY = "Events";

    /**
     * Equals SERVICE, CATEGORY and METHOD joined with dots ("FaultCodes" + ".Events." + "Error"),
     * so keep it in step if any of the three changes.
     */
    private final static String MESSAGE_KEY = "FaultCodes.Events.Error";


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
        // Pairs this error event with an Event3rdServerFault, whereas the other events in this
        // package return an Event3rdServerResponse here.
        return Event3rdServerFault.create();
    }

    public EventError() {
        super(ID, NAME);
    }


    public static EventError create() {
        return new EventError();
    }


    /**
     * A missing key and a value of some other type both come back as null, so a null result cannot
     * tell the two apart.
     */
    public ErrorCodes getFaultCode() {
        Object value = attributes.get("FaultCode");
        if (value instanceof ErrorCodes) {
            return (ErrorCodes) value;
        }
        return null;
    }


    /**
     * Writes under the same "FaultCode" key that the getter and the metadata entry use; renaming
     * the key in only one of these places would leave the value unreadable through the getter.
     */
    public void setFaultCode(ErrorCodes value) {
        attributes.put("FaultCode", value);
    }


    public String getErrorDescription() {
        Object value = attributes.get("ErrorDescription");
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }


    public void setErrorDescription(String value) {
        attributes.put("ErrorDescription", value);
    }


    public String getFaultString() {
        Object value = attributes.get("FaultString");
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }


    public void setFaultString(String value) {
        attributes.put("FaultString", value);
    }


    /**
     * Passed to MetaData empty; nothing in this class adds entries to it, nor to tagMapping.
     */
    private static Map<String, Class> compoundData = new HashMap<String, Class>();

    private static Map<String, AttributeDescription> attrDescriptions = new HashMap<String, AttributeDescription>();

    private static Map tagMapping = new HashMap();

    /**
     * Must stay above the static block: static initializers run in textual order, so this
     * assignment runs first and the block then stores the real MetaData. Moved below the block, it
     * would reset metaData to null.
     */
    private static MetaData metaData = null;

    @Override
    public MetaData getMetaData() {
        return metaData;
    }

    /**
     * Returns null, not an empty list, so callers must check for null before iterating.
     */
    @Override
    public List getCustomPackagers() {
        return null;
    }

    static {
        // Runs once, when the class is initialised, and fills attrDescriptions completely before
        // MetaData is built from it.
        AttributeDescription propKey = null;
        CodecAttributeDescription propData = null;

        // ReferenceId and RequestorInfo get descriptions but no typed getter or setter in this
        // class, and they take no part in equals or hashCode.
        propKey = new AttributeDescription("ReferenceId", "ReferenceId",
                Integer.class, null, "ReferenceId", false);
        attrDescriptions.put("ReferenceId", propKey);
        attrDescriptions.put("RequestorInfo", RequestorInfo.ATTRIBUTE_DESCRIPTION);
        propData = new CodecAttributeDescription(UCSCustomCodec.class,
                "FaultCode", "FaultCode", ErrorCodes.class, null,
                "FaultCode", false);
        ((Map) attrDescriptions).put("FaultCode", propData);
        propData = new CodecAttributeDescription(UCSCustomCodec.class,
                "ErrorDescription", "ErrorDescription", String.class, null,
                "ErrorDescription", false);
        ((Map) attrDescriptions).put("ErrorDescription", propData);
        propData = new CodecAttributeDescription(UCSCustomCodec.class,
                "FaultString", "FaultString", String.class, null, "FaultString",
                false);
        ((Map) attrDescriptions).put("FaultString", propData);

        metaData = new MetaData("0", NAME, compoundData, attrDescriptions,
                tagMapping);

    }

    /**
     * Instance fields are assigned only after super(ID, NAME) returns, so this map is still unset
     * while the superclass constructor runs.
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
     * The sample argument is not used; the new object is always an EventError, and the contents of
     * both maps are transferred into it through putAbsolutlyAll.
     */
    public DataSupport createClone(final DataSupport sample) {
        final EventError message = new EventError();
        ((DeepHashMap) message.attributes())
                .putAbsolutlyAll(attributes());
        ((DeepHashMap) message.getCompounds())
                .putAbsolutlyAll(getCompounds());
        return message;
    }


    public int hashCode() {
        int hashCode = EventError.class.hashCode();
        // Starts from the class's hash and folds in each typed field with the usual multiply-by-31
        // step, in the order equals checks them. A field added to equals must also be added here,
        // or equal messages could hash differently.
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getFaultCode());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getErrorDescription());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getFaultString());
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
        final EventError c = (EventError) obj;
        // Because the getters turn a missing key and a wrongly typed value into null, a message
        // with neither is equal to one holding, say, a String under "FaultCode". Compounds,
        // ReferenceId and RequestorInfo are not compared.
        if (!CompareUtils.equals(getFaultCode(), c.getFaultCode())) {
            return false;
        }
        if (!CompareUtils.equals(getErrorDescription(), c.getErrorDescription())) {
            return false;
        }
        if (!CompareUtils.equals(getFaultString(), c.getFaultString())) {
            return false;
        }
        return true;
    }

}
