/*
 * Holds the two optional dates of a chat and remembers which of them were explicitly set to null.
 * It converts them to and from XML child elements, prints them for logs and compares them by
 * value. Each setter updates nullManager, so a date set to null differs from a date that was never
 * set. saveToXml writes that set of names as a NullAttributes element. loadFromXml reads it back
 * by setting each named property to null, which sends it through the same setters.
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

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * ChatEntityAttributes
 *
 * Represents interaction attributes related to chat.
 *
 */
public final class ChatEntityAttributes extends BaseEntityAttributes implements XmlSerializable, Printable, INullableAttributes {
  /**
   * Represents name of this class (type) 
   */
  private static final String NAME = "ChatEntityAttributes";
  /**
   * Represents protocol's name that this class (type) belongs to
   */
  private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

  /**
   * Names of attributes explicitly set to null. The setters keep it current, and saveToXml,
   * toString, equals and hashCode all read it through getNullAttributes.
   */
  NullAttributesManager nullManager = new NullAttributesManager();

  public ChatEntityAttributes() {
  }

    /**
     * Gets array of attribute names that are null
     */
    public String[] getNullAttributes() {
        // Returns what the manager reports, so the result follows every later setter call on this
        // object.
        return nullManager.getNullAttributes();
    }

    /**
     * Sets array of attribute names to mark as null
     *
     * @param value the array of attribute names to mark as null
     */
    public void setNullAttributes(String[] value) {
        // Hands the whole array to the manager; a later call to a date setter updates the entry
        // for that name again.
        nullManager.set(value);
    }

    /**
   * Date and time of establishment of this chat
   * 
   */
  private java.util.Date _EstablishedDate;

  /**
   * Date and time of the release of this chat
   * 
   */
  private java.util.Date _ReleasedDate;

  /**
   * Gets Date and time of establishment of this chat
   * 
   *
   * @return _EstablishedDate
   */
  public java.util.Date getEstablishedDate() {return _EstablishedDate; }
  
  /**
   * Sets Date and time of establishment of this chat
   * 
   *
   * @param value the new value
   */
  public void setEstablishedDate(java.util.Date value) {
      _EstablishedDate = value;
      // A null value marks "EstablishedDate" as explicitly null and a non-null value clears the
      // mark, so setEstablishedDate(null) later shows up in the NullAttributes element and as
      // "<null>" in toString.
      nullManager.setValueFor("EstablishedDate", value == null);
  }
  
  /**
   * Gets Date and time of the release of this chat
   * 
   *
   * @return _ReleasedDate
   */
  public java.util.Date getReleasedDate() {return _ReleasedDate; }
  
  /**
   * Sets Date and time of the release of this chat
   * 
   *
   * @param value the new value
   */
  public void setReleasedDate(java.util.Date value) {
      _ReleasedDate = value;
      // Same rule as the other setter, keyed by "ReleasedDate".
      nullManager.setValueFor("ReleasedDate", value == null);
  }
  
  /**
   * Appends children in a fixed order, EstablishedDate, ReleasedDate, then NullAttributes, and
   * skips every null date, so an element's absence alone cannot tell a null date from an unset
   * one.
   */
  public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException{
    Document doc = node.getOwnerDocument();
    Object val;    
    val = getEstablishedDate();
    if (val != null){
      custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "EstablishedDate")));
    }    
    val = getReleasedDate();
    if (val != null){
      custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "ReleasedDate")));
    }
      // Only written when some attribute was set to null, as one comma-joined string that
      // loadFromXml splits back into names.
      if(nullManager.hasNullAttributes()){
          val = NullAttributesManager.prepareCommaSeparatedString(getNullAttributes());
          custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "NullAttributes")));
      }    
  }
  
    /**
     * Walks the direct children in document order and ignores unknown names; a repeated element
     * overwrites the earlier value because each one goes through its setter.
     */
    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        Node child = node.getFirstChild();
        while (child != null) {
            String childName = child.getNodeName();
      
            if (childName.equals("EstablishedDate")) {
                setEstablishedDate((java.util.Date)custCodec.xmlToObject(child, java.util.Date.class));
            } else if (childName.equals("ReleasedDate")) {
                setReleasedDate((java.util.Date)custCodec.xmlToObject(child, java.util.Date.class));
            } else if(childName.equals("NullAttributes")){
                String attributesNames = child.getTextContent();
                // Splits on commas with any surrounding whitespace, so "EstablishedDate ,
                // ReleasedDate" yields the two names.
                String[] names = attributesNames.split("\\s*,\\s*");
                for(String name : names){
                    // A name that setProperty does not accept aborts the load with CodecException;
                    // fields already read from earlier children stay set.
                    if (!ContactServerBinding.setProperty(this, name, null)){
                        throw new CodecException("invalid null attribute name " + name);
                    }
                }
            }
            child = child.getNextSibling();
        }    
    }

  /**
   * Each date is printed with its value, or as "<null>" when explicitly nulled, or left out when
   * never set. A name listed as hidden for this type and protocol prints SUPRESSED in place of the
   * value.
   */
  public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
    StringBuilder sb = new StringBuilder(this.getClass().getName());
    sb.append(" {\n");
    StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
    Object val;    
    LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
    val = getEstablishedDate();
    if (val != null) {
        sb.append(ident_txt).append("  EstablishedDate = ").append(
                AbstractPrintable.toString(
                        atrSet != null && atrSet.contains("EstablishedDate") ? SUPRESSED : val,
                        indent + 1, hideAllowed, truncateLargeData
                )
        ).append("\n");
    } else if (nullManager.isNull("EstablishedDate")){
    	sb.append(ident_txt).append("  EstablishedDate = <null>\n");
	}
    val = getReleasedDate();
    if (val != null) {
        sb.append(ident_txt).append("  ReleasedDate = ").append(
                AbstractPrintable.toString(
                        atrSet != null && atrSet.contains("ReleasedDate") ? SUPRESSED : val,
                        indent + 1, hideAllowed, truncateLargeData
                )
        ).append("\n");
    } else if (nullManager.isNull("ReleasedDate")){
    	sb.append(ident_txt).append("  ReleasedDate = <null>\n");
	}
    if(nullManager.hasNullAttributes()){
            val = NullAttributesManager.prepareCommaSeparatedString(getNullAttributes());
            // No newline is added after this text, so the closing brace follows on the same line.
            sb.append(ident_txt).append("NullAttributes: " + val);
    }
    sb.append(ident_txt).append("}");
    return sb.toString();
  }
   @Override
   public int hashCode() {
        // Starts from the class's hash and folds in each field with factor 31, including the
        // null-attribute names, which matches the fields that equals compares.
        int hashCode = ChatEntityAttributes.class.hashCode();
        hashCode = hashCode*31 + CompareUtils.hashCode(getEstablishedDate());
        hashCode = hashCode*31 + CompareUtils.hashCode(getReleasedDate());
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
        
                // Requires the exact same class, so a subclass instance never equals this one.
                if(getClass() != obj.getClass()){
                        return false;
                }
                
        ChatEntityAttributes c = (ChatEntityAttributes) obj;
        
        if (!CompareUtils.equals(getEstablishedDate(), c.getEstablishedDate())) {
            return false;
        }
        if (!CompareUtils.equals(getReleasedDate(), c.getReleasedDate())) {
            return false;
        }
                // Two objects with equal dates still differ if one records explicit nulls and the
                // other does not.
                if (!CompareUtils.equals(getNullAttributes(), c.getNullAttributes())){
                       return false; 
                }
                
        return true;
  }
}
