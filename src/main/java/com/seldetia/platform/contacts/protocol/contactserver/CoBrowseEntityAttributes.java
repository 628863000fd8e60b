/*
 * Holds the visited-URL list of a co-browse session and remembers whether it was explicitly set to
 * null. It writes the list to XML and reads it back, prints it for logs and compares it by value.
 * setVisitedURL updates nullManager. saveToXml stores those names as a NullAttributes element, and
 * loadFromXml restores them by setting each named property to null.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.protocol.runtime.LogHiddenAttributes;
import com.seldetia.platform.commons.protocol.runtime.ToStringHelper;
import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;
import com.seldetia.platform.commons.util.CompareUtils;
import com.seldetia.platform.contacts.protocol.contactserver.runtime.ContactServerBinding;
import com.seldetia.platform.contacts.protocol.contactserver.runtime.NullAttributesManager;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.contacts.protocol.runtime.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * CoBrowseEntityAttributes
 *
 * Represents interaction attributes related to CoBrowse.
 *
 */
public final class CoBrowseEntityAttributes extends BaseEntityAttributes implements XmlSerializable, Printable, INullableAttributes {
  /**
   * Represents name of this class (type) 
   */
  private static final String NAME = "CoBrowseEntityAttributes";
  /**
   * Represents protocol's name that this class (type) belongs to
   */
  private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

  /**
   * Names of attributes explicitly set to null, kept current by setVisitedURL and read by
   * saveToXml, toString, equals and hashCode.
   */
  NullAttributesManager nullManager = new NullAttributesManager();

  public CoBrowseEntityAttributes() {
  }

    /**
     * Gets array of attribute names that are null
     */
    public String[] getNullAttributes() {
        return nullManager.getNullAttributes();
    }

    /**
     * Sets array of attribute names to mark as null
     *
     * @param value the array of attribute names to mark as null
     */
    public void setNullAttributes(String[] value) {
        // Hands the whole array to the manager; a later setVisitedURL call updates the
        // "VisitedURL" entry again.
        nullManager.set(value);
    }

    /**
   * 
   * Represent parts of the visited URL by the customer for CoBrowse
   * 
   */
  private DateTimeList _VisitedURL;

  /**
   * Gets 
   * Represent parts of the visited URL by the customer for CoBrowse
   * 
   *
   * @return _VisitedURL
   */
  public DateTimeList getVisitedURL() {return _VisitedURL; }
  
  /**
   * Sets 
   * Represent parts of the visited URL by the customer for CoBrowse
   * 
   *
   * @param value the new value
   */
  public void setVisitedURL(DateTimeList value) {
      _VisitedURL = value;
      // Passing null marks "VisitedURL" as explicitly null and a non-null list clears the mark, so
      // a null list still reaches the XML through the NullAttributes element.
      nullManager.setValueFor("VisitedURL", value == null);
  }
  
  /**
   * Writes VisitedURL only when it is non-null, then the NullAttributes element when any name is
   * marked, in that order.
   */
  public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException{
    Document doc = node.getOwnerDocument();
    Object val;    
    val = getVisitedURL();
    if (val != null){
      custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "VisitedURL")));
    }    
      if(nullManager.hasNullAttributes()){
          val = NullAttributesManager.prepareCommaSeparatedString(getNullAttributes());
          custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "NullAttributes")));
      }    
  }
  
    /**
     * Reads direct children in document order and skips unknown ones; a second VisitedURL element
     * replaces the first through the setter.
     */
    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        Node child = node.getFirstChild();
        while (child != null) {
            String childName = child.getNodeName();
      
            if (childName.equals("VisitedURL")) {
                setVisitedURL((DateTimeList)custCodec.xmlToObject(child, DateTimeList.class));
            } else if(childName.equals("NullAttributes")){
                String attributesNames = child.getTextContent();
                // Splits on commas with surrounding whitespace, so " VisitedURL " becomes
                // "VisitedURL".
                String[] names = attributesNames.split("\\s*,\\s*");
                for(String name : names){
                    // An unknown name stops the load with CodecException; a VisitedURL read from
                    // an earlier child stays set.
                    if (!ContactServerBinding.setProperty(this, name, null)){
                        throw new CodecException("invalid null attribute name " + name);
                    }
                }
            }
            child = child.getNextSibling();
        }    
    }

  /**
   * A hidden-attribute set for this type and protocol turns the printed value into SUPRESSED. An
   * explicitly nulled list prints nothing on its own line and appears only in the NullAttributes
   * text.
   */
  public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
    StringBuilder sb = new StringBuilder(this.getClass().getName());
    sb.append(" {\n");
    StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
    Object val;    
    LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
    val = getVisitedURL();
    if (val != null) {
        // No newline follows the value, so the next text starts on the same line.
        sb.append(ident_txt).append("  VisitedURL = ").append(
                AbstractPrintable.toString(
                        atrSet != null && atrSet.contains("VisitedURL") ? SUPRESSED : val,
                        indent + 1, hideAllowed, truncateLargeData
                )
        );
    }
    if(nullManager.hasNullAttributes()){
            val = NullAttributesManager.prepareCommaSeparatedString(getNullAttributes());
            sb.append(ident_txt).append("NullAttributes: " + val);
    }
    sb.append(ident_txt).append("}");
    return sb.toString();
  }
   @Override
   public int hashCode() {
        // Seeds with the class hash and folds in the list and the null-attribute names with factor
        // 31, the same fields that equals checks.
        int hashCode = CoBrowseEntityAttributes.class.hashCode();
        hashCode = hashCode*31 + CompareUtils.hashCode(getVisitedURL());
        hashCode = hashCode*31 + CompareUtils.hashCode(getNullAttributes());
        return hashCode;
  }

  @Override
  public boolean equals(Object obj) {
          
        if(obj == this){
            return true;
        }
        if(obj == null){
            return false;
        }
        
                // Requires the exact same class, so a subclass instance is never equal.
                if(getClass() != obj.getClass()){
                        return false;
                }
                
        CoBrowseEntityAttributes c = (CoBrowseEntityAttributes) obj;
        
        if (!CompareUtils.equals(getVisitedURL(), c.getVisitedURL())) {
            return false;
        }
                // Equal lists still give false when only one object records VisitedURL as
                // explicitly null.
                if (!CompareUtils.equals(getNullAttributes(), c.getNullAttributes())){
                       return false; 
                }
                
        return true;
  }
}
