/*
 * Models the Index service request for index properties, a message with no typed attributes of its
 * own. Its shared MetaData describes only ReferenceId and RequestorInfo. Since equals and hashCode
 * look at no attributes, any two instances compare equal and share one hash code.
 */
package com.seldetia.platform.contacts.protocol.contactserver.requests;

import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.DataSupport;
import com.seldetia.platform.commons.protocol.runtime.MetaData;
import com.seldetia.platform.commons.util.DeepHashMap;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.request.Request3rdServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RequestGetIndexProperties extends AbstractMessage {

	public static final int ID = 45;
    public final static String NAME = "RequestGetIndexProperties";
    private static final String SERVICE = "Index";
    private static final String METHOD = "GetIndexProperties";
    private static final String CATEGORY = "Requests";
    /**
     * Evaluates to "Index.Requests.GetIndexProperties".
     */
    private static final String MESSAGE_KEY = SERVICE + '.' + CATEGORY + '.' + METHOD;

    public RequestGetIndexProperties() {
        super(ID, NAME);
    }

    public static RequestGetIndexProperties create() {
        return new RequestGetIndexProperties();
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

    /**
     * Supplies a new Request3rdServer on each call, as the other request types do.
     */
    public Message createEspMessage() {
        return Request3rdServer.create();
    }        
    

    
    private static Map<String, Class> compoundData = new HashMap<String, Class>();
    private static Map<String, AttributeDescription> attrDescriptions = new HashMap<String, AttributeDescription>();
    private static Map tagMapping = new HashMap();

    /**
     * Stays above the static block so its null initializer runs before the block assigns the built
     * MetaData.
     */
    private static MetaData metaData = null;

    public MetaData getMetaData() {
        return metaData;
    }

    public List getCustomPackagers() {
        return null;
    }

    static {
        // Only the two common descriptions are registered; a value put into the map under any
        // other key has no description in this table.
        AttributeDescription propKey = new AttributeDescription("ReferenceId", "ReferenceId", Integer.class, null, "ReferenceId", false);
        attrDescriptions.put("ReferenceId", propKey);

        attrDescriptions.put("RequestorInfo", RequestorInfo.ATTRIBUTE_DESCRIPTION);


        metaData = new MetaData("0", "RequestGetIndexProperties", compoundData, attrDescriptions, tagMapping);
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
     * Copies both maps into a fresh instance even though no accessor here reads them, so entries
     * set through attributes() carry over to the clone.
     */
    public DataSupport createClone(DataSupport sample) {
        RequestGetIndexProperties message = new RequestGetIndexProperties();
        ((DeepHashMap) message.attributes()).putAbsolutlyAll(((DeepHashMap) attributes()));
        ((DeepHashMap) message.getCompounds()).putAbsolutlyAll(((DeepHashMap) getCompounds()));
        return message;
    }

    @Override
    public int hashCode() {
        // Depends only on the class, so every instance hashes the same, which is consistent with
        // equals treating all instances as equal.
        int hashCode = RequestGetIndexProperties.class.hashCode();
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
        // Nothing is compared after the class check, so any two instances of this class are equal
        // whatever their maps hold.
        if (getClass() != obj.getClass()) {
            return false;
        }

        RequestGetIndexProperties other = (RequestGetIndexProperties) obj;
            
        return true;
    }
}
