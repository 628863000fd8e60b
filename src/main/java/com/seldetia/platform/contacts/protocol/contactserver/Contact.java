/*
 * Describes one contact as an id, an optional index and a list of attributes, and converts it to
 * and from XML child elements named after those fields. It also prints the fields for logs, hiding
 * the ones listed for this type, and compares all three fields by value. No null tracking is kept
 * here, so after an XML round trip a field that was null looks the same as one never set.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.protocol.runtime.LogHiddenAttributes;
import com.seldetia.platform.commons.protocol.runtime.ToStringHelper;
import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;
import com.seldetia.platform.commons.util.CompareUtils;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.contacts.protocol.runtime.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Every field is optional; any of them may be null after construction or loading.
 */
public final class Contact extends AbstractPrintable implements XmlSerializable, Printable {
  /**
   * Represents name of this class (type) 
   */
  private static final String NAME = "Contact";
  /**
   * Represents protocol's name that this class (type) belongs to
   */
  private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

  
  /**
   * 
   * Contact's ID
   * 
   */
  private String _Id;
  
  public Contact() {
  }

  /**
   * Gets 
   * Contact's ID
   * 
   *
   * @return _Id
   */
  public String getId() {return _Id; }
  
  /**
   * Sets 
   * Contact's ID
   * 
   *
   * @param value the new value
   */
  public void setId(String value) {
      // Stored as given; null makes saveToXml omit the Id element.
      _Id = value;
  }
  
  
  /**
   * 
   * Index of the contact in contact data
   * 
   */
  private Integer _Index;
  
  /**
   * Gets 
   * Index of the contact in contact data
   * 
   *
   * @return _Index
   */
  public Integer getIndex() {return _Index; }
  
  /**
   * Sets 
   * Index of the contact in contact data
   * 
   *
   * @param value the new value
   */
  public void setIndex(Integer value) {
      // A boxed Integer, so null is allowed and means the Index element is not written.
      _Index = value;
  }
  
  
  /**
   * 
   * Contact's attribute list where each attribute represents one certain contact attribute
   * 
   */
  private ContactAttributeList _ContactAttributesList;
  
  /**
   * Gets 
   * Contact's attribute list where each attribute represents one certain contact attribute
   * 
   *
   * @return _ContactAttributesList
   */
  public ContactAttributeList getContactAttributesList() {return _ContactAttributesList; }
  
  /**
   * Sets 
   * Contact's attribute list where each attribute represents one certain contact attribute
   * 
   *
   * @param value the new value
   */
  public void setContactAttributesList(ContactAttributeList value) {
      // The list itself is stored, not a copy, so later changes made through the caller's
      // reference are visible here.
      _ContactAttributesList = value;
  }
  
  /**
   * Appends Id, Index and ContactAttributesList in that order under the given node, using the
   * node's namespace, and skips any null field.
   */
  public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException{
    Document doc = node.getOwnerDocument();
    Object val;    
    val = getId();
    if (val != null){
      custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Id")));
    }    
    val = getIndex();
    if (val != null){
      custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Index")));
    }    
    val = getContactAttributesList();
    if (val != null){
      custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "ContactAttributesList")));
    }    
  }
  
    /**
     * Matches direct children by name in document order and ignores the rest. A repeated element
     * overwrites the earlier value. A field with no matching element keeps whatever value it had
     * before the call.
     */
    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        Node child = node.getFirstChild();
        while (child != null) {
            String childName = child.getNodeName();
      
            if (childName.equals("Id")) {
                setId((String)custCodec.xmlToObject(child, String.class));
            } else if (childName.equals("Index")) {
                setIndex((Integer)custCodec.xmlToObject(child, Integer.class));
            } else if (childName.equals("ContactAttributesList")) {
                setContactAttributesList((ContactAttributeList)custCodec.xmlToObject(child, ContactAttributeList.class));
            }
            child = child.getNextSibling();
        }    
    }

  /**
   * Each non-null field gets its own indented line, nested values are printed one level deeper,
   * and null fields are left out.
   */
  public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
    StringBuilder sb = new StringBuilder(this.getClass().getName());
    sb.append(" {\n");
    StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
    Object val;    
    LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
    val = getId();
    if (val != null) {
        // When the hidden set for this type and protocol contains "Id", SUPRESSED is printed in
        // place of the value.
        sb.append(ident_txt).append("  Id = ").append(
                AbstractPrintable.toString(
                        atrSet != null && atrSet.contains("Id") ? SUPRESSED : val,
                        indent + 1, hideAllowed, truncateLargeData
                )
        ).append("\n");
    }
    val = getIndex();
    if (val != null) {
        sb.append(ident_txt).append("  Index = ").append(
                AbstractPrintable.toString(
                        atrSet != null && atrSet.contains("Index") ? SUPRESSED : val,
                        indent + 1, hideAllowed, truncateLargeData
                )
        ).append("\n");
    }
    val = getContactAttributesList();
    if (val != null) {
        sb.append(ident_txt).append("  ContactAttributesList = ").append(
                AbstractPrintable.toString(
                        atrSet != null && atrSet.contains("ContactAttributesList") ? SUPRESSED : val,
                        indent + 1, hideAllowed, truncateLargeData
                )
        ).append("\n");
    }
    // The closing brace uses this object's indent, so nested output lines up under the field that
    // holds it.
    sb.append(ident_txt).append("}");
    return sb.toString();
  }
   @Override
   public int hashCode() {
        // Starts from the class hash and folds in id, index and list with factor 31, in the same
        // order and over the same fields as equals.
        int hashCode = Contact.class.hashCode();
        hashCode = hashCode*31 + CompareUtils.hashCode(getId());
        hashCode = hashCode*31 + CompareUtils.hashCode(getIndex());
        hashCode = hashCode*31 + CompareUtils.hashCode(getContactAttributesList());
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
                
        Contact c = (Contact) obj;
        
        if (!CompareUtils.equals(getId(), c.getId())) {
            return false;
        }
        if (!CompareUtils.equals(getIndex(), c.getIndex())) {
            return false;
        }
        // The attribute lists are compared through CompareUtils.equals, the same helper that
        // handles the null id and index cases.
        if (!CompareUtils.equals(getContactAttributesList(), c.getContactAttributesList())) {
            return false;
        }
                
        return true;
  }
}
