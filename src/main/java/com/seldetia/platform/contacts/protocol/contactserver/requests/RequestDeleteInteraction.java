/*
 * Models the OMInteractions request that names one interaction and its data source, stored like
 * the other request types in a per-instance attribute map. The accessors read and write
 * InteractionId and DataSource under fixed keys. The static block registers descriptions for those
 * two keys, plus ReferenceId and RequestorInfo, in a shared MetaData, and equals and hashCode use
 * only the two typed attributes.
 */
package com.seldetia.platform.contacts.protocol.contactserver.requests;

import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.CodecAttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.DataSupport;
import com.seldetia.platform.commons.protocol.runtime.MetaData;
import com.seldetia.platform.commons.util.CompareUtils;
import com.seldetia.platform.commons.util.DeepHashMap;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.contacts.protocol.contactserver.DataSourceType;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.request.Request3rdServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RequestDeleteInteraction extends AbstractMessage {

	public static final int ID = 19;
    public final static String NAME = "RequestDeleteInteraction";
    private static final String SERVICE = "OMInteractions";
    private static final String METHOD = "DeleteInteraction";
    private static final String CATEGORY = "Requests";
    /**
     * Evaluates to "OMInteractions.Requests.DeleteInteraction"; its service part differs from that
     * of the OMContacts list request.
     */
    private static final String MESSAGE_KEY = SERVICE + '.' + CATEGORY + '.' + METHOD;

    public RequestDeleteInteraction() {
        super(ID, NAME);
    }

    public static RequestDeleteInteraction create() {
        return new RequestDeleteInteraction();
    }

    public String getMethodKey() {
        return MESSAGE_KEY;
    }

    public String getService() {
        return SERVICE;
    }

    public String getMethod() {
        return METHOD;
    }

    public String getMessageCategory() {
        return CATEGORY;
    }

    public Message createEspMessage() {
        return Request3rdServer.create();
    }        
    
    /**
     * Returns null when the key is absent, holds null or holds something other than a String.
     */
    public String getInteractionId() {
        Object value = attributes.get("InteractionId");
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }       
    
    public void setInteractionId(String value) {
        attributes.put("InteractionId", value);
    }
    
    /**
     * Only a DataSourceType instance is returned; any other stored value gives null.
     */
    public DataSourceType getDataSource() {
        Object value = attributes.get("DataSource");
        if (value instanceof DataSourceType) {
            return (DataSourceType) value;
        }
        return null;
    }       
    
    public void setDataSource(DataSourceType value) {
        attributes.put("DataSource", value);
    }
    
    
    private static Map<String, Class> compoundData = new HashMap<String, Class>();
    private static Map<String, AttributeDescription> attrDescriptions = new HashMap<String, AttributeDescription>();
    private static Map tagMapping = new HashMap();

    /**
     * Stays above the static block so that its null initializer runs first and the block's later
     * assignment is the one that remains.
     */
    private static MetaData metaData = null;

    public MetaData getMetaData() {
        return metaData;
    }

    public List getCustomPackagers() {
        return null;
    }

    static {
        AttributeDescription propKey = new AttributeDescription("ReferenceId", "ReferenceId", Integer.class, null, "ReferenceId", false);
        attrDescriptions.put("ReferenceId", propKey);

        attrDescriptions.put("RequestorInfo", RequestorInfo.ATTRIBUTE_DESCRIPTION);

        // Both typed attributes use UCSCustomCodec and the exact key strings the accessors use;
        // renaming a key in one place but not the other leaves the getter reading a key with no
        // description.
        AttributeDescription interactionDescription = new CodecAttributeDescription(UCSCustomCodec.class, 
                    "InteractionId", "InteractionId", String.class, null, "InteractionId", false);
        attrDescriptions.put("InteractionId", interactionDescription);
        AttributeDescription dataSourceDescription = new CodecAttributeDescription(UCSCustomCodec.class, 
                    "DataSource", "DataSource", DataSourceType.class, null, "DataSource", false);
        attrDescriptions.put("DataSource", dataSourceDescription);
            

        metaData = new MetaData("0", "RequestDeleteInteraction", compoundData, attrDescriptions, tagMapping);
    }

    private final Map attributes = new DeepHashMap();

    public Map attributes() {
        return attributes;
    }

    private final Map compounds = new DeepHashMap();

    public Map getCompounds() {
        return compounds;
    }

    /**
     * Copies both maps of this message into a fresh instance through putAbsolutlyAll.
     */
    public DataSupport createClone(DataSupport sample) {
        RequestDeleteInteraction message = new RequestDeleteInteraction();
        ((DeepHashMap) message.attributes()).putAbsolutlyAll(((DeepHashMap) attributes()));
        ((DeepHashMap) message.getCompounds()).putAbsolutlyAll(((DeepHashMap) getCompounds()));
        return message;
    }

    @Override
    public int hashCode() {
        // With class seed s and field hashes h1 for InteractionId and h2 for DataSource, the
        // result is (s*31 + h1)*31 + h2 in wrapping int arithmetic.
        int hashCode = RequestDeleteInteraction.class.hashCode();
        hashCode = hashCode * 31 + CompareUtils.hashCode(getInteractionId());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getDataSource());
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Only an object of exactly this class can compare equal.
        if (getClass() != obj.getClass()) {
            return false;
        }

        RequestDeleteInteraction other = (RequestDeleteInteraction) obj;
        // Equality rests on InteractionId and DataSource alone, matching the fields hashed above;
        // ReferenceId and RequestorInfo are not compared.
        if (!CompareUtils.equals(this.getInteractionId(), other.getInteractionId())) {
            return false;
        }
        if (!CompareUtils.equals(this.getDataSource(), other.getDataSource())) {
            return false;
        }
            
        return true;
    }
}
