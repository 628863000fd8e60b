/*
 * Holds the event for the GetAllCategories method of the OMResponse service, carrying a Date and a
 * CategoryList in a per-instance attribute map, and is marked deprecated. Typed getters read fixed
 * keys and return null for a missing or wrongly typed value, while setters write under the same
 * keys. A static block builds one MetaData shared by all instances, describing those two keys plus
 * ReferenceId and RequestorInfo. equals and hashCode consider only the two typed fields, and
 * createClone transfers both maps into a new instance.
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
import com.seldetia.platform.contacts.protocol.contactserver.CategoryList;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.event.Event3rdServerResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public final class EventGetAllCategories extends AbstractMessage {

    public final static int ID = 124;

    public final static String NAME = "EventGetAllCategories";

    private final static String SERVICE = "OMResponse";

    private final static String METHOD = "GetAllCategories";

    private final static String CATEGORY = "Events";

    /**
     * Concatenation of SERVICE, CATEGORY and METHOD with dots: "OMResponse" + ".Events." +
     * "GetAllCategories".
     */
    private final static String MESSAGE_KEY = "OMResponse.Events.GetAllCategories";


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
        // Creates an Event3rdServerResponse, like the other non-error events in this package.
        return Event3rdServerResponse.create();
    }

    public EventGetAllCategories() {
        super(ID, NAME);
    }


    public static EventGetAllCategories create() {
        return new EventGetAllCategories();
    }


    /**
     * Returns the stored Date reference itself, so a caller that mutates it changes what this
     * message holds and hence its equals and hashCode results.
     */
    public Date getLastUpdate() {
        Object value = attributes.get("LastUpdate");
        if (value instanceof Date) {
            return (Date) value;
        }
        return null;
    }


    public void setLastUpdate(Date value) {
        attributes.put("LastUpdate", value);
    }


    /**
     * Null when "SRLContent" is absent or holds something other than a CategoryList.
     */
    public CategoryList getSRLContent() {
        Object value = attributes.get("SRLContent");
        if (value instanceof CategoryList) {
            return (CategoryList) value;
        }
        return null;
    }


    /**
     * Stores under "SRLContent", the same key used by the getter and by the metadata entry below.
     */
    public void setSRLContent(CategoryList value) {
        attributes.put("SRLContent", value);
    }


    private static Map<String, Class> compoundData = new HashMap<String, Class>();

    private static Map<String, AttributeDescription> attrDescriptions = new HashMap<String, AttributeDescription>();

    private static Map tagMapping = new HashMap();

    /**
     * Kept above the static block; static initializers run in textual order, so a null assignment
     * placed after the block would discard the MetaData it builds.
     */
    private static MetaData metaData = null;

    @Override
    public MetaData getMetaData() {
        return metaData;
    }

    @Override
    public List getCustomPackagers() {
        // Null, not an empty list, so callers must check before iterating.
        return null;
    }

    static {
        AttributeDescription propKey = null;
        CodecAttributeDescription propData = null;

        // ReferenceId and RequestorInfo are described for the metadata, but this class has no
        // typed accessors for them and leaves them out of equals and hashCode.
        propKey = new AttributeDescription("ReferenceId", "ReferenceId",
                Integer.class, null, "ReferenceId", false);
        attrDescriptions.put("ReferenceId", propKey);
        attrDescriptions.put("RequestorInfo", RequestorInfo.ATTRIBUTE_DESCRIPTION);
        // Unlike the alias entries in the sibling events, each attribute here is registered under
        // one name only.
        propData = new CodecAttributeDescription(UCSCustomCodec.class,
                "LastUpdate", "LastUpdate", Date.class, null, "LastUpdate",
                false);
        ((Map) attrDescriptions).put("LastUpdate", propData);
        propData = new CodecAttributeDescription(UCSCustomCodec.class,
                "SRLContent", "SRLContent", CategoryList.class, null,
                "SRLContent", false);
        ((Map) attrDescriptions).put("SRLContent", propData);

        // Built once, after every description is in place, and then shared by all instances
        // through getMetaData.
        metaData = new MetaData("0", NAME, compoundData, attrDescriptions,
                tagMapping);

    }

    /**
     * Not yet assigned while super(ID, NAME) runs, since instance initializers execute only after
     * the superclass constructor returns.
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
     * The sample argument is unused; the copy is always an EventGetAllCategories.
     */
    public DataSupport createClone(final DataSupport sample) {
        final EventGetAllCategories message = new EventGetAllCategories();
        ((DeepHashMap) message.attributes())
                .putAbsolutlyAll(attributes());
        ((DeepHashMap) message.getCompounds())
                .putAbsolutlyAll(getCompounds());
        return message;
    }


    public int hashCode() {
        int hashCode = EventGetAllCategories.class.hashCode();
        // Field order matches equals: LastUpdate first, then SRLContent, each folded in with the
        // multiply-by-31 step.
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getLastUpdate());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getSRLContent());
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
        final EventGetAllCategories c = (EventGetAllCategories) obj;
        // Both fields must match for equality; two messages with no fields set compare equal,
        // because each getter returns null.
        if (!CompareUtils.equals(getLastUpdate(), c.getLastUpdate())) {
            return false;
        }
        if (!CompareUtils.equals(getSRLContent(), c.getSRLContent())) {
            return false;
        }
        return true;
    }

}
