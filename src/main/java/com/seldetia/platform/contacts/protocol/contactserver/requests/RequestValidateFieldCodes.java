/*
 * Defines a request message that asks for the field codes in a single text to be validated,
 * holding that text under the "Text" key of a per-instance attribute map. A static initializer
 * registers descriptions for ReferenceId, RequestorInfo and Text, and the result is shared by all
 * instances through getMetaData. Cloning copies the maps, and equality and hashing depend only on
 * the text.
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
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.request.Request3rdServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  * This class represents F_RequestValidateFieldCodes message.
  * Requests validation of field codes in a text.
  */
public final class RequestValidateFieldCodes extends AbstractMessage {

  /**
   * Message id 31 and this name are passed to the superclass constructor; the method key works out
   * to "OMFieldCodes.Requests.ValidateFieldCodes".
   */
  public static final int ID = 31;
  public static final String NAME = "RequestValidateFieldCodes";
  private static final String SERVICE = "OMFieldCodes";
  private static final String METHOD = "ValidateFieldCodes";
  private static final String CATEGORY = "Requests";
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

  public RequestValidateFieldCodes() {
    super(ID, NAME);
  }

  /**
    * Creates empty request message
    * @return Request object
    */
  public static RequestValidateFieldCodes create() {
    return new RequestValidateFieldCodes();
  }

  @Override
  public Message createEspMessage() {
    // Creates a new Request3rdServer on each call instead of returning this message.
    return Request3rdServer.create();
  }

  /**
    * Gets input text.
    * @return Text value of AttributeText property
    */
  public String getText() {
    // Returns null when "Text" is missing or holds a non-String value.
    Object value = this.attributes.get("Text");
    if (value instanceof String)
      return (String) value;
    else
      return null;
  }

  /**
    * Sets input text.
    * @param value value of AttributeText property
    */
  public void setText(String value) {
    // Writes under the same "Text" key that the getter reads and the static block describes.
    this.attributes.put("Text", value);
  }

  private static Map<String, Class> compoundData = new HashMap<String, Class>();
  private static Map<String, AttributeDescription> attrDescriptions = new HashMap<String, AttributeDescription>();
  private static Map tagMapping = new HashMap();
  /**
   * The field initializers run before the static block below, so metaData stays null only until
   * that block assigns it.
   */
  private static MetaData metaData = null;

  @Override
  public MetaData getMetaData() {
    return metaData;
  }

  static {
    // ReferenceId and RequestorInfo are described for the codec but have no accessors here and do
    // not affect equals or hashCode.
    final String ReferenceId = "ReferenceId";
    AttributeDescription propKey = new AttributeDescription(ReferenceId, "ReferenceId", Integer.class, null, "ReferenceId", false);
    attrDescriptions.put(ReferenceId, propKey);

    final String RequestorInfo_Key = "RequestorInfo";
    attrDescriptions.put(RequestorInfo_Key, RequestorInfo.ATTRIBUTE_DESCRIPTION);

    final String Attribute_Text = "Text";
    CodecAttributeDescription textDescription = new CodecAttributeDescription(UCSCustomCodec.class, Attribute_Text,
      Attribute_Text, String.class, null, Attribute_Text, false);
    ((Map) attrDescriptions).put(Attribute_Text, textDescription);

    // Built after all three descriptions are registered; compoundData and tagMapping remain empty.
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

  private final Map attributes = new DeepHashMap();
  private final Map compounds = new DeepHashMap();

  @Override
  public DataSupport createClone(DataSupport sample) {
    // Ignores sample and fills a new instance's attribute and compound maps from this one's.
    RequestValidateFieldCodes message = new RequestValidateFieldCodes();
    ((DeepHashMap) message.attributes()).putAbsolutlyAll(this.attributes());
    ((DeepHashMap) message.getCompounds()).putAbsolutlyAll(this.getCompounds());
    return (DataSupport) message;
  }

  @Override
  public int hashCode() {
    // Seeds with the class hash and folds in only the text, as h * 31 + hash(text), which matches
    // what equals compares.
    int hashCode = RequestValidateFieldCodes.class.hashCode();
    hashCode = hashCode * 31 + CompareUtils.hashCode(this.getText());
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
    if (this.getClass() != obj.getClass()) {
      return false;
    }

    // Two instances are equal exactly when their getText results match, with null matching null
    // through CompareUtils.
    final RequestValidateFieldCodes c = (RequestValidateFieldCodes) obj;

    // Properties
    if (!CompareUtils.equals(this.getText(), c.getText())) {
      return false;
    }

    return true;
  }
}
