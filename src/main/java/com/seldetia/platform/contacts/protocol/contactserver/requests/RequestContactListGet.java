/*
 * Models the contact-list request of the OMContacts service as a message whose fields all live in
 * one string-keyed attribute map. Typed getters and setters read and write that map under fixed
 * keys. A static block registers a description for each of those keys, plus ReferenceId and
 * RequestorInfo, in a MetaData shared by all instances. createClone copies the map, and equals and
 * hashCode read it through the getters, so the key strings in the accessors and in the static
 * block must stay in step.
 */
package com.seldetia.platform.contacts.protocol.contactserver.requests;

import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.CodecAttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.DataSupport;
import com.seldetia.platform.commons.protocol.runtime.MetaData;
import com.seldetia.platform.commons.protocol.runtime.codec.BooleanCodec;
import com.seldetia.platform.commons.util.CompareUtils;
import com.seldetia.platform.commons.util.DeepHashMap;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.contacts.protocol.contactserver.SearchCriteriaCollection;
import com.seldetia.platform.contacts.protocol.contactserver.SortCriteriaCollection;
import com.seldetia.platform.contacts.protocol.contactserver.StringList;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.request.Request3rdServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RequestContactListGet extends AbstractMessage {

	/**
	 * Numeric identifier handed to the superclass constructor together with NAME; the sibling
	 * request classes in this package use 19 and 45.
	 */
	public static final int ID = 2;
    public final static String NAME = "RequestContactListGet";
    private static final String SERVICE = "OMContacts";
    private static final String METHOD = "ContactListGet";
    private static final String CATEGORY = "Requests";
    /**
     * Built once in service, category, method order, giving "OMContacts.Requests.ContactListGet";
     * the first operand is a String, so the char dots are appended as text rather than added as
     * numbers.
     */
    private static final String MESSAGE_KEY = SERVICE + '.' + CATEGORY + '.' + METHOD;

    public RequestContactListGet() {
        super(ID, NAME);
    }

    /**
     * Static factory equivalent to the public constructor; each call returns a fresh message whose
     * attribute and compound maps start empty.
     */
    public static RequestContactListGet create() {
        return new RequestContactListGet();
    }

    /**
     * Returns the precomputed dotted key rather than rebuilding it, so this method and the
     * service, method and category getters all report the same constants.
     */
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
     * Returns a new Request3rdServer on each call; nothing from this message's attributes is
     * copied into it here.
     */
    public Message createEspMessage() {
        return Request3rdServer.create();
    }        
    
    /**
     * Every getter in this class follows this pattern: a missing key, a stored null or a value of
     * another type (for instance a Long under TenantId) all yield null, because instanceof is
     * false in each case.
     */
    public Integer getTenantId() {
        Object value = attributes.get("TenantId");
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return null;
    }       
    
    /**
     * Setters store the value unchecked under the same key the getter reads; passing null makes
     * the getter return null again.
     */
    public void setTenantId(Integer value) {
        attributes.put("TenantId", value);
    }
    
    public String getSubscriberId() {
        Object value = attributes.get("SubscriberId");
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }       
    
    public void setSubscriberId(String value) {
        attributes.put("SubscriberId", value);
    }
    
    public String getESQuery() {
        Object value = attributes.get("ESQuery");
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }       
    
    public void setESQuery(String value) {
        attributes.put("ESQuery", value);
    }
    
    /**
     * Held as a String, unlike the Boolean flags below, so this getter returns null if a Boolean
     * is stored under CloseScroll.
     */
    public String getCloseScroll() {
        Object value = attributes.get("CloseScroll");
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }       
    
    public void setCloseScroll(String value) {
        attributes.put("CloseScroll", value);
    }
    
    /**
     * Read as a Boolean, matching the BooleanCodec registered for ContactCount in the static
     * block.
     */
    public Boolean getContactCount() {
        Object value = attributes.get("ContactCount");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }       
    
    public void setContactCount(Boolean value) {
        attributes.put("ContactCount", value);
    }
    
    public Boolean getRestricted() {
        Object value = attributes.get("Restricted");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }       
    
    public void setRestricted(Boolean value) {
        attributes.put("Restricted", value);
    }
    
    /**
     * Held as an Integer; the class sets no default or range, so an unset page size reads back as
     * null.
     */
    public Integer getPageMaxSize() {
        Object value = attributes.get("PageMaxSize");
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return null;
    }       
    
    public void setPageMaxSize(Integer value) {
        attributes.put("PageMaxSize", value);
    }
    
    public StringList getAttributeList() {
        Object value = attributes.get("AttributeList");
        if (value instanceof StringList) {
            return (StringList) value;
        }
        return null;
    }       
    
    public void setAttributeList(StringList value) {
        attributes.put("AttributeList", value);
    }
    
    public SearchCriteriaCollection getSearchCriteria() {
        Object value = attributes.get("SearchCriteria");
        if (value instanceof SearchCriteriaCollection) {
            return (SearchCriteriaCollection) value;
        }
        return null;
    }       
    
    public void setSearchCriteria(SearchCriteriaCollection value) {
        attributes.put("SearchCriteria", value);
    }
    
    public SortCriteriaCollection getSortCriteria() {
        Object value = attributes.get("SortCriteria");
        if (value instanceof SortCriteriaCollection) {
            return (SortCriteriaCollection) value;
        }
        return null;
    }       
    
    public void setSortCriteria(SortCriteriaCollection value) {
        attributes.put("SortCriteria", value);
    }

    /**
     * Class-wide tables handed to MetaData in the static block; attrDescriptions receives one
     * entry per attribute key, while nothing in this class adds to compoundData or tagMapping.
     */
    private static Map<String, Class> compoundData = new HashMap<String, Class>();
    private static Map<String, AttributeDescription> attrDescriptions = new HashMap<String, AttributeDescription>();
    private static Map tagMapping = new HashMap();

    /**
     * Declared with its null initializer above the static block: Java runs static initializers in
     * text order, so the block's assignment comes last, and moving the block above this line would
     * let the null overwrite the built MetaData.
     */
    private static MetaData metaData = null;

    public MetaData getMetaData() {
        return metaData;
    }

    public List getCustomPackagers() {
        return null;
    }

    static {
        // ReferenceId and RequestorInfo are described here but have no typed accessor in this
        // class, and they take no part in equals or hashCode.
        AttributeDescription propKey = new AttributeDescription("ReferenceId", "ReferenceId", Integer.class, null, "ReferenceId", false);
        attrDescriptions.put("ReferenceId", propKey);

        attrDescriptions.put("RequestorInfo", RequestorInfo.ATTRIBUTE_DESCRIPTION);
        
        // Each typed attribute is registered under the same key string its getter and setter use;
        // TenantId, SubscriberId, ESQuery, CloseScroll, PageMaxSize and the three collection
        // attributes use UCSCustomCodec.
        AttributeDescription tenantIdDescription = new CodecAttributeDescription(UCSCustomCodec.class, 
                    "TenantId", "TenantId", Integer.class, null, "TenantId", false);
        attrDescriptions.put("TenantId", tenantIdDescription);
        AttributeDescription subscriberIdDescription = new CodecAttributeDescription(UCSCustomCodec.class, 
                    "SubscriberId", "SubscriberId", String.class, null, "SubscriberId", false);
        attrDescriptions.put("SubscriberId", subscriberIdDescription);
        AttributeDescription eSQueryDescription = new CodecAttributeDescription(UCSCustomCodec.class, 
                    "ESQuery", "ESQuery", String.class, null, "ESQuery", false);
        attrDescriptions.put("ESQuery", eSQueryDescription);
        AttributeDescription closeScrollDescription = new CodecAttributeDescription(UCSCustomCodec.class, 
                    "CloseScroll", "CloseScroll", String.class, null, "CloseScroll", false);
        attrDescriptions.put("CloseScroll", closeScrollDescription);
        // The two Boolean flags, ContactCount and Restricted, use BooleanCodec instead of
        // UCSCustomCodec.
        AttributeDescription contactCountDescription = new CodecAttributeDescription(BooleanCodec.class, 
                    "ContactCount", "ContactCount", Boolean.class, null, "ContactCount", false);
        attrDescriptions.put("ContactCount", contactCountDescription);
        AttributeDescription restrictedDescription = new CodecAttributeDescription(BooleanCodec.class, 
                    "Restricted", "Restricted", Boolean.class, null, "Restricted", false);
        attrDescriptions.put("Restricted", restrictedDescription);
        AttributeDescription pageMaxSizeDescription = new CodecAttributeDescription(UCSCustomCodec.class, 
                    "PageMaxSize", "PageMaxSize", Integer.class, null, "PageMaxSize", false);
        attrDescriptions.put("PageMaxSize", pageMaxSizeDescription);
        AttributeDescription attributeListDescription = new CodecAttributeDescription(UCSCustomCodec.class, 
                    "AttributeList", "AttributeList", StringList.class, null, "AttributeList", false);
        attrDescriptions.put("AttributeList", attributeListDescription);
        AttributeDescription searchCriteriaDescription = new CodecAttributeDescription(UCSCustomCodec.class, 
                    "SearchCriteria", "SearchCriteria", SearchCriteriaCollection.class, null, "SearchCriteria", false);
        attrDescriptions.put("SearchCriteria", searchCriteriaDescription);
        AttributeDescription sortCriteriaDescription = new CodecAttributeDescription(UCSCustomCodec.class, 
                    "SortCriteria", "SortCriteria", SortCriteriaCollection.class, null, "SortCriteria", false);
        attrDescriptions.put("SortCriteria", sortCriteriaDescription);

        // Built only after every description has been put into attrDescriptions, so any instance
        // created later sees the complete table.
        metaData = new MetaData("0", "RequestContactListGet", compoundData, attrDescriptions, tagMapping);
    }

    /**
     * Per-instance store behind every accessor; it starts empty, so a new message returns null
     * from all getters.
     */
    private final Map attributes = new DeepHashMap();

    public Map attributes() {
        return attributes;
    }

    /**
     * Nothing in this class writes compounds; it is exposed through getCompounds and copied by
     * createClone.
     */
    private final Map compounds = new DeepHashMap();

    public Map getCompounds() {
        return compounds;
    }

    /**
     * Builds a new instance and copies this message's attributes and compounds into its maps
     * through putAbsolutlyAll.
     */
    public DataSupport createClone(DataSupport sample) {
        RequestContactListGet message = new RequestContactListGet();
        ((DeepHashMap) message.attributes()).putAbsolutlyAll(((DeepHashMap) attributes()));
        ((DeepHashMap) message.getCompounds()).putAbsolutlyAll(((DeepHashMap) getCompounds()));
        return message;
    }

    @Override
    public int hashCode() {
        // Seeding with the class hash separates message types whose fields match; Class.hashCode
        // is identity-based, so the result can differ between JVM runs.
        int hashCode = RequestContactListGet.class.hashCode();
        // Each step multiplies by 31 and adds one field hash, wrapping silently on int overflow;
        // with a seed of 7 and a TenantId hash of 5, the running value becomes 7*31+5 = 222, and
        // the field order changes the result.
        hashCode = hashCode * 31 + CompareUtils.hashCode(getTenantId());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getSubscriberId());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getESQuery());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getCloseScroll());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getContactCount());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getRestricted());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getPageMaxSize());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getAttributeList());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getSearchCriteria());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getSortCriteria());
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
        // Requires an exact class match, so a message of another type never equals this one, even
        // with matching attributes.
        if (getClass() != obj.getClass()) {
            return false;
        }

        RequestContactListGet other = (RequestContactListGet) obj;
        // Compares the same ten attributes that hashCode mixes in, in the same order, and returns
        // false at the first mismatch; other attribute keys and the compounds map are not
        // compared.
        if (!CompareUtils.equals(this.getTenantId(), other.getTenantId())) {
            return false;
        }
        if (!CompareUtils.equals(this.getSubscriberId(), other.getSubscriberId())) {
            return false;
        }
        if (!CompareUtils.equals(this.getESQuery(), other.getESQuery())) {
            return false;
        }
        if (!CompareUtils.equals(this.getCloseScroll(), other.getCloseScroll())) {
            return false;
        }
        if (!CompareUtils.equals(this.getContactCount(), other.getContactCount())) {
            return false;
        }
        if (!CompareUtils.equals(this.getRestricted(), other.getRestricted())) {
            return false;
        }
        if (!CompareUtils.equals(this.getPageMaxSize(), other.getPageMaxSize())) {
            return false;
        }
        if (!CompareUtils.equals(this.getAttributeList(), other.getAttributeList())) {
            return false;
        }
        if (!CompareUtils.equals(this.getSearchCriteria(), other.getSearchCriteria())) {
            return false;
        }
        if (!CompareUtils.equals(this.getSortCriteria(), other.getSortCriteria())) {
            return false;
        }
        
        return true;
    }
}
