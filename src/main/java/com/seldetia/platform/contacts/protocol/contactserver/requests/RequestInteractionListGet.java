/*
 * Defines a request message that asks for a list of interactions, carrying tenant, subscriber,
 * query, scroll, page size, data source, search and sort criteria, attribute list and entity type
 * as entries in a per-instance attribute map. Each typed getter reads its key from that map and
 * each setter writes it. A static initializer registers one description per key, which are shared
 * by every instance through getMetaData. Cloning, equality and hashing all work from the same map
 * contents, with equality and hashing going through the typed getters.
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
import com.seldetia.platform.contacts.protocol.contactserver.EntityTypes;
import com.seldetia.platform.contacts.protocol.contactserver.SearchCriteriaCollection;
import com.seldetia.platform.contacts.protocol.contactserver.SortCriteriaCollection;
import com.seldetia.platform.contacts.protocol.contactserver.StringList;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.request.Request3rdServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  * This class represents F_InteractionListGet message.
  * Requests list of interactions.
  */
public final class RequestInteractionListGet extends AbstractMessage {

  /**
   * ID and NAME are handed to the superclass constructor, so every instance reports message id 39
   * and this class name.
   */
  public static final int ID = 39;
  public static final String NAME = "RequestInteractionListGet";
  private static final String SERVICE = "OMInteractions";
  private static final String METHOD = "InteractionListGet";
  private static final String CATEGORY = "Requests";
  /**
   * Joins service, category and method with dots, giving
   * "OMInteractions.Requests.InteractionListGet", which getMethodKey returns unchanged.
   */
  private static final String MESSAGE_KEY = SERVICE + "." + CATEGORY + "." + METHOD;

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

  /**
   * Starts with empty attribute and compound maps; every property reads as null until a setter or
   * a clone fills it.
   */
  public RequestInteractionListGet() {
    super(ID, NAME);
  }

  /**
    * Creates empty request message
    * @return Request object
    */
  public static RequestInteractionListGet create() {
    return new RequestInteractionListGet();
  }

  /**
   * Returns a freshly created Request3rdServer on each call rather than this object, so the caller
   * gets a separate message to fill.
   */
  @Override
  public Message createEspMessage() {
    return Request3rdServer.create();
  }

  /**
    * Gets tenant ID value.
    * @return value of AttributeTenantId property
    */
  public Integer getTenantId() {
    // The instanceof check makes the getter return null both when the key is absent and when it
    // holds a value of another type. For example, a Long placed under "TenantId" through
    // attributes() reads back as null.
    Object value = this.attributes.get("TenantId");
    if (value instanceof Integer)
      return (Integer) value;
    else
      return null;
  }

  /**
    * Sets tenant ID value.
    * @param value value of AttributeTenantId property
    */
  public void setTenantId(Integer value) {
    // The key string must match the one used in the getter and in the static block's description;
    // a mismatch would leave the value undescribed or unreadable.
    this.attributes.put("TenantId", value);
  }

  /**
    * Gets subscriber ID value.
    * @return value of AttributeSubscriberId property
    */
  public String getSubscriberId() {
    Object value = this.attributes.get("SubscriberId");
    if (value instanceof String)
      return (String) value;
    else
      return null;
  }

  /**
    * Sets subscriber ID value.
    * @param value value of AttributeSubscriberId property
    */
  public void setSubscriberId(String value) {
    this.attributes.put("SubscriberId", value);
  }

  /**
    * Gets request query to the data source.
    * @return value of AttributeESQuery property
    */
  public String getESQuery() {
    Object value = this.attributes.get("ESQuery");
    if (value instanceof String)
      return (String) value;
    else
      return null;
  }

  /**
    * Sets request query to the data source.
    * @param value value of AttributeESQuery property
    */
  public void setESQuery(String value) {
    this.attributes.put("ESQuery", value);
  }

  /**
    * Requests closing of a scroll.
    * @return value of AttributeCloseScroll property
    */
  public String getCloseScroll() {
    Object value = this.attributes.get("CloseScroll");
    if (value instanceof String)
      return (String) value;
    else
      return null;
  }

  /**
    * Requests closing of a scroll.
    * @param value value of AttributeCloseScroll property
    */
  public void setCloseScroll(String value) {
    this.attributes.put("CloseScroll", value);
  }

  /**
    * Maximum page size to retrieve.
    * @return value of AttributePageMaxSize property
    */
  public Integer getPageMaxSize() {
    // Same type filter as the other getters, so only an Integer stored under "PageMaxSize" is
    // returned.
    Object value = this.attributes.get("PageMaxSize");
    if (value instanceof Integer)
      return (Integer) value;
    else
      return null;
  }

  /**
    * Maximum page size to retrieve.
    * @param value value of AttributePageMaxSize property
    */
  public void setPageMaxSize(Integer value) {
    this.attributes.put("PageMaxSize", value);
  }

  /**
    * Data source.
    * @return value of AttributeDataSource property
    */
  public DataSourceType getDataSource() {
    Object value = this.attributes.get("DataSource");
    if (value instanceof DataSourceType)
      return (DataSourceType) value;
    else
      return null;
  }

  /**
    * Data source.
    * @param value value of AttributeDataSource property
    */
  public void setDataSource(DataSourceType value) {
    // DataSource, SearchCriteria, SortCriteria, AttributeList and EntityTypeId store their
    // protocol objects as given, and their getters return them only when the stored object has the
    // expected class.
    this.attributes.put("DataSource", value);
  }

  /**
    * Search criteria.
    * @return value of AttributeSearchCriteria property
    */
  public SearchCriteriaCollection getSearchCriteria() {
    Object value = this.attributes.get("SearchCriteria");
    if (value instanceof SearchCriteriaCollection)
      return (SearchCriteriaCollection) value;
    else
      return null;
  }

  /**
    * Search criteria.
    * @param value value of AttributeSearchCriteria property
    */
  public void setSearchCriteria(SearchCriteriaCollection value) {
    this.attributes.put("SearchCriteria", value);
  }

  /**
    * Sort criteria.
    * @return value of AttributeSortCriteria property
    */
  public SortCriteriaCollection getSortCriteria() {
    Object value = this.attributes.get("SortCriteria");
    if (value instanceof SortCriteriaCollection)
      return (SortCriteriaCollection) value;
    else
      return null;
  }

  /**
    * Sort criteria.
    * @param value value of AttributeSortCriteria property
    */
  public void setSortCriteria(SortCriteriaCollection value) {
    this.attributes.put("SortCriteria", value);
  }

  /**
    * List of interaction attributes to be returned.
    * @return value of AttributeAttributeList property
    */
  public StringList getAttributeList() {
    Object value = this.attributes.get("AttributeList");
    if (value instanceof StringList)
      return (StringList) value;
    else
      return null;
  }

  /**
    * List of interaction attributes to be returned.
    * @param value value of AttributeAttributeList property
    */
  public void setAttributeList(StringList value) {
    this.attributes.put("AttributeList", value);
  }

  /**
    * The type of interaction entity.
    * @return value of AttributeEntityTypeId property
    */
  public EntityTypes getEntityTypeId() {
    Object value = this.attributes.get("EntityTypeId");
    if (value instanceof EntityTypes)
      return (EntityTypes) value;
    else
      return null;
  }

  /**
    * The type of interaction entity.
    * @param value value of AttributeEntityTypeId property
    */
  public void setEntityTypeId(EntityTypes value) {
    this.attributes.put("EntityTypeId", value);
  }

  /**
   * compoundData and tagMapping are never filled in this class, so the metadata is built with
   * empty compound and tag maps.
   */
  private static Map<String, Class> compoundData = new HashMap<String, Class>();
  private static Map<String, AttributeDescription> attrDescriptions = new HashMap<String, AttributeDescription>();
  private static Map tagMapping = new HashMap();
  /**
   * The field initializers run before the static block because they come first in the source. The
   * block therefore sees empty maps and sets metaData last; placing the block above these lines
   * would let the null initializer wipe out the built metadata.
   */
  private static MetaData metaData = null;

  @Override
  public MetaData getMetaData() {
    // Returns the single static MetaData, shared by all instances and built once when the class is
    // loaded.
    return metaData;
  }

  static {
    // ReferenceId and RequestorInfo are described for the codec but have no typed accessors here,
    // and they take no part in equals or hashCode.
    final String ReferenceId = "ReferenceId";
    AttributeDescription propKey = new AttributeDescription(ReferenceId, "ReferenceId", Integer.class, null, "ReferenceId", false);
    attrDescriptions.put(ReferenceId, propKey);

    final String RequestorInfo_Key = "RequestorInfo";
    attrDescriptions.put(RequestorInfo_Key, RequestorInfo.ATTRIBUTE_DESCRIPTION);

    final String Attribute_TenantId = "TenantId";
    // Each message-specific property is described with UCSCustomCodec, and one string serves as
    // both the map key and every name argument.
    CodecAttributeDescription tenantIdDescription = new CodecAttributeDescription(UCSCustomCodec.class, Attribute_TenantId,
      Attribute_TenantId, Integer.class, null, Attribute_TenantId, false);
    ((Map) attrDescriptions).put(Attribute_TenantId, tenantIdDescription);

    final String Attribute_SubscriberId = "SubscriberId";
    CodecAttributeDescription subscriberIdDescription = new CodecAttributeDescription(UCSCustomCodec.class, Attribute_SubscriberId,
      Attribute_SubscriberId, String.class, null, Attribute_SubscriberId, false);
    ((Map) attrDescriptions).put(Attribute_SubscriberId, subscriberIdDescription);

    final String Attribute_ESQuery = "ESQuery";
    CodecAttributeDescription ESqueryDescription = new CodecAttributeDescription(UCSCustomCodec.class, Attribute_ESQuery,
            Attribute_ESQuery, String.class, null, Attribute_ESQuery, false);
    ((Map) attrDescriptions).put(Attribute_ESQuery, ESqueryDescription);

    final String Attribute_CloseScroll = "CloseScroll";
    CodecAttributeDescription closeScrollDescription = new CodecAttributeDescription(UCSCustomCodec.class, Attribute_CloseScroll,
            Attribute_CloseScroll, String.class, null, Attribute_CloseScroll, false);
    ((Map) attrDescriptions).put(Attribute_CloseScroll, closeScrollDescription);

    final String Attribute_PageMaxSize = "PageMaxSize";
    CodecAttributeDescription pageMaxSizeDescription = new CodecAttributeDescription(UCSCustomCodec.class, Attribute_PageMaxSize,
            Attribute_PageMaxSize, Integer.class, null, Attribute_PageMaxSize, false);
    ((Map) attrDescriptions).put(Attribute_PageMaxSize, pageMaxSizeDescription);

    final String Attribute_DataSource = "DataSource";
    CodecAttributeDescription dataSourceDescription = new CodecAttributeDescription(UCSCustomCodec.class, Attribute_DataSource,
            Attribute_DataSource, DataSourceType.class, null, Attribute_DataSource, false);
    ((Map) attrDescriptions).put(Attribute_DataSource, dataSourceDescription);

    final String Attribute_SearchCriteria = "SearchCriteria";
    CodecAttributeDescription searchCriteriaDescription = new CodecAttributeDescription(UCSCustomCodec.class, Attribute_SearchCriteria,
            Attribute_SearchCriteria, SearchCriteriaCollection.class, null, Attribute_SearchCriteria, false);
    ((Map) attrDescriptions).put(Attribute_SearchCriteria, searchCriteriaDescription);

    final String Attribute_SortCriteria = "SortCriteria";
    CodecAttributeDescription sortCriteriaDescription = new CodecAttributeDescription(UCSCustomCodec.class, Attribute_SortCriteria,
            Attribute_SortCriteria, SortCriteriaCollection.class, null, Attribute_SortCriteria, false);
    ((Map) attrDescriptions).put(Attribute_SortCriteria, sortCriteriaDescription);

    final String Attribute_AttributeList = "AttributeList";
    CodecAttributeDescription attributeListDescription = new CodecAttributeDescription(UCSCustomCodec.class, Attribute_AttributeList,
            Attribute_AttributeList, StringList.class, null, Attribute_AttributeList, false);
    ((Map) attrDescriptions).put(Attribute_AttributeList, attributeListDescription);

    final String Attribute_EntityTypeId = "EntityTypeId";
    CodecAttributeDescription entityTypeIdDescription = new CodecAttributeDescription(UCSCustomCodec.class, Attribute_EntityTypeId,
            Attribute_EntityTypeId, EntityTypes.class, null, Attribute_EntityTypeId, false);
    ((Map) attrDescriptions).put(Attribute_EntityTypeId, entityTypeIdDescription);

    // Built only after every description has been put, so the MetaData receives the complete
    // attribute map.
    metaData = new MetaData("0", NAME, compoundData, attrDescriptions, tagMapping);
  }

  @Override
  public Map attributes() {
    return this.attributes;
  }

  @Override
  public Map getCompounds() {
    return this.compounds;
  }

  @Override
  public List getCustomPackagers() {
    // Returns null rather than an empty list for the custom packagers.
    return null;
  }

  /**
   * Per-instance maps: attributes backs all the getters and setters, and compounds is exposed
   * through getCompounds.
   */
  private final Map attributes = new DeepHashMap();
  private final Map compounds = new DeepHashMap();

  @Override
  public DataSupport createClone(DataSupport sample) {
    // The sample argument is ignored; a new instance is created and its attribute and compound
    // maps are filled from this one's via putAbsolutlyAll.
    RequestInteractionListGet message = new RequestInteractionListGet();
    ((DeepHashMap) message.attributes()).putAbsolutlyAll(this.attributes());
    ((DeepHashMap) message.getCompounds()).putAbsolutlyAll(this.getCompounds());
    return (DataSupport) message;
  }

  @Override
  public int hashCode() {
    // Seeds with the class's hash and folds in the ten typed properties in a fixed order, as h = h
    // * 31 + hash(property). Messages that agree on those ten values hash alike, so the result
    // stays consistent with equals.
    int hashCode = RequestInteractionListGet.class.hashCode();
    hashCode = hashCode * 31 + CompareUtils.hashCode(this.getTenantId());
    hashCode = hashCode * 31 + CompareUtils.hashCode(this.getSubscriberId());
    hashCode = hashCode * 31 + CompareUtils.hashCode(this.getESQuery());
    hashCode = hashCode * 31 + CompareUtils.hashCode(this.getCloseScroll());
    hashCode = hashCode * 31 + CompareUtils.hashCode(this.getPageMaxSize());
    hashCode = hashCode * 31 + CompareUtils.hashCode(this.getDataSource());
    hashCode = hashCode * 31 + CompareUtils.hashCode(this.getSearchCriteria());
    hashCode = hashCode * 31 + CompareUtils.hashCode(this.getSortCriteria());
    hashCode = hashCode * 31 + CompareUtils.hashCode(this.getAttributeList());
    hashCode = hashCode * 31 + CompareUtils.hashCode(this.getEntityTypeId());
    return hashCode;
  }

  @Override
  public boolean equals(Object obj) {
    // Checks run cheapest first: identity, then null, then exact class, then the properties.
    if (obj == this) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (this.getClass() != obj.getClass()) {
      return false;
    }

    // Compares the same ten properties that hashCode uses, through the getters. A value of the
    // wrong type under a key therefore counts as absent on both sides.
    final RequestInteractionListGet c = (RequestInteractionListGet) obj;

    // Properties
    if (!CompareUtils.equals(this.getTenantId(), c.getTenantId())) {
      return false;
    }

    if (!CompareUtils.equals(this.getSubscriberId(), c.getSubscriberId())) {
      return false;
    }

    if (!CompareUtils.equals(this.getESQuery(), c.getESQuery())) {
      return false;
    }

    if (!CompareUtils.equals(this.getCloseScroll(), c.getCloseScroll())) {
      return false;
    }

    if (!CompareUtils.equals(this.getPageMaxSize(), c.getPageMaxSize())) {
      return false;
    }

    if (!CompareUtils.equals(this.getDataSource(), c.getDataSource())) {
      return false;
    }

    if (!CompareUtils.equals(this.getSearchCriteria(), c.getSearchCriteria())) {
      return false;
    }

    if (!CompareUtils.equals(this.getSortCriteria(), c.getSortCriteria())) {
      return false;
    }

    if (!CompareUtils.equals(this.getAttributeList(), c.getAttributeList())) {
      return false;
    }

    if (!CompareUtils.equals(this.getEntityTypeId(), c.getEntityTypeId())) {
      return false;
    }

    // Reached only when all ten typed properties match.
    return true;
  }
}
