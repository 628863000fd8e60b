/*
 * Holds the event for the GetAgentStdRespFavorites method of the OMResponse service, whose single
 * typed field is a StringList kept in a per-instance attribute map. The getter returns null unless
 * the stored value is a StringList, and the setter writes under the same key. A static block
 * builds one MetaData shared by all instances, registering that field under two names alongside
 * ReferenceId and RequestorInfo. equals and hashCode depend on the StringList field alone, and
 * createClone copies both maps into a fresh instance.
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
import com.seldetia.platform.contacts.protocol.contactserver.StringList;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.event.Event3rdServerResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventGetAgentStdRespFavorites extends AbstractMessage {

    public final static int ID = 136;

    public final static String NAME = "EventGetAgentStdRespFavorites";

    private final static String SERVICE = "OMResponse";

    private final static String METHOD = "GetAgentStdRespFavorites";

    private final static String CATEGORY = "Events";

    /**
     * Joins SERVICE, CATEGORY and METHOD with dots; changing one constant means updating this
     * string to match.
     */
    private final static String MESSAGE_KEY = "OMResponse.Events.GetAgentStdRespFavorites";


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
        return Event3rdServerResponse.create();
    }

    public EventGetAgentStdRespFavorites() {
        super(ID, NAME);
    }


    public static EventGetAgentStdRespFavorites create() {
        return new EventGetAgentStdRespFavorites();
    }


    /**
     * Reads only the "StandardResponses" key; a value stored under the alias "StdResp" in the same
     * map would not be found here.
     */
    public StringList getStandardResponses() {
        Object value = attributes.get("StandardResponses");
        if (value instanceof StringList) {
            return (StringList) value;
        }
        return null;
    }


    /**
     * Accepts null; the getter then reports null just as it does for a missing key.
     */
    public void setStandardResponses(StringList value) {
        attributes.put("StandardResponses", value);
    }


    private static Map<String, Class> compoundData = new HashMap<String, Class>();

    private static Map<String, AttributeDescription> attrDescriptions = new HashMap<String, AttributeDescription>();

    private static Map tagMapping = new HashMap();

    /**
     * Declared above the static block so that its null initializer runs before, not after, the
     * block assigns the real MetaData.
     */
    private static MetaData metaData = null;

    @Override
    public MetaData getMetaData() {
        return metaData;
    }

    @Override
    public List getCustomPackagers() {
        // Returns null instead of an empty list.
        return null;
    }

    static {
        AttributeDescription propKey = null;
        CodecAttributeDescription propData = null;

        propKey = new AttributeDescription("ReferenceId", "ReferenceId",
                Integer.class, null, "ReferenceId", false);
        attrDescriptions.put("ReferenceId", propKey);
        attrDescriptions.put("RequestorInfo", RequestorInfo.ATTRIBUTE_DESCRIPTION);
        // The same description is placed under "StandardResponses" and "StdResp", so either name
        // finds it in the metadata.
        propData = new CodecAttributeDescription(UCSCustomCodec.class,
                "StdResp", "StandardResponses", StringList.class, null,
                "StdResp", false);
        ((Map) attrDescriptions).put("StandardResponses", propData);
        ((Map) attrDescriptions).put("StdResp", propData);

        metaData = new MetaData("0", NAME, compoundData, attrDescriptions,
                tagMapping);

    }

    /**
     * Each instance owns its own map, filled by the setter and read by the getter, equals,
     * hashCode and createClone.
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
     * The sample argument plays no part; the result is always a new EventGetAgentStdRespFavorites
     * holding the contents of this instance's two maps.
     */
    public DataSupport createClone(final DataSupport sample) {
        final EventGetAgentStdRespFavorites message = new EventGetAgentStdRespFavorites();
        ((DeepHashMap) message.attributes())
                .putAbsolutlyAll(attributes());
        ((DeepHashMap) message.getCompounds())
                .putAbsolutlyAll(getCompounds());
        return message;
    }


    public int hashCode() {
        int hashCode = EventGetAgentStdRespFavorites.class.hashCode();
        // Uses the class hash as a seed so that, for example, an empty message of this type and
        // one of another event class are unlikely to hash alike even when both fields read null.
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getStandardResponses());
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
        final EventGetAgentStdRespFavorites c = (EventGetAgentStdRespFavorites) obj;
        // With one typed field, equality reduces to comparing the two StringList values;
        // ReferenceId, RequestorInfo and compounds are ignored.
        if (!CompareUtils.equals(getStandardResponses(), c.getStandardResponses())) {
            return false;
        }
        return true;
    }

}
