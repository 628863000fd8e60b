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
 * A node of a search tree: Prefix joins the Criterias beneath it. This type has no null-attribute
 * tracking, so a null field is simply omitted from XML and is null again after loading.
 */
public final class ComplexSearchCriteria extends BaseSearchCriteria implements XmlSerializable, Printable {
  /**
   * Represents name of this class (type) 
   */
  private static final String NAME = "ComplexSearchCriteria";
  /**
   * Represents protocol's name that this class (type) belongs to
   */
  private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

  
  /**
   * 
   * prefix and root defines how a root node should be connected via bool operation to its subnode(s)
   * 
   */
  private Prefixes _Prefix;
  
  public ComplexSearchCriteria() {
  }

  /**
   * Gets 
   * prefix and root defines how a root node should be connected via bool operation to its subnode(s)
   * 
   *
   * @return _Prefix
   */
  public Prefixes getPrefix() {return _Prefix; }
  
  /**
   * Sets 
   * prefix and root defines how a root node should be connected via bool operation to its subnode(s)
   * 
   *
   * @param value the new value
   */
  public void setPrefix(Prefixes value) {
      _Prefix = value;
  }
  
  
  /**
   * 
   * collection of the tree leaves
   * 
   */
  private SearchCriteriaCollection _Criterias;
  
  /**
   * Gets 
   * collection of the tree leaves
   * 
   *
   * @return _Criterias
   */
  public SearchCriteriaCollection getCriterias() {return _Criterias; }
  
  /**
   * Sets 
   * collection of the tree leaves
   * 
   *
   * @param value the new value
   */
  public void setCriterias(SearchCriteriaCollection value) {
      _Criterias = value;
  }
  
  /**
   * Elements are written only for non-null fields, Prefix before Criterias.
   */
  public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException{
    Document doc = node.getOwnerDocument();
    Object val;    
    val = getPrefix();
    if (val != null){
      custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Prefix")));
    }    
    val = getCriterias();
    if (val != null){
      custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Criterias")));
    }    
  }
  
    /**
     * Children are read in document order, and any other element or text node is skipped. If
     * Prefix or Criterias repeats, the last one wins, and a missing one leaves the field
     * unchanged.
     */
    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        Node child = node.getFirstChild();
        while (child != null) {
            String childName = child.getNodeName();
      
            if (childName.equals("Prefix")) {
                setPrefix((Prefixes)custCodec.xmlToObject(child, Prefixes.class));
            } else if (childName.equals("Criterias")) {
                setCriterias((SearchCriteriaCollection)custCodec.xmlToObject(child, SearchCriteriaCollection.class));
            }
            child = child.getNextSibling();
        }    
    }

  public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
    StringBuilder sb = new StringBuilder(this.getClass().getName());
    sb.append(" {\n");
    StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
    Object val;    
    // Fields listed as hidden for this type print as SUPRESSED, and null fields print nothing.
    LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
    val = getPrefix();
    if (val != null) {
        sb.append(ident_txt).append("  Prefix = ").append(
                AbstractPrintable.toString(
                        atrSet != null && atrSet.contains("Prefix") ? SUPRESSED : val,
                        indent + 1, hideAllowed, truncateLargeData
                )
        ).append("\n");
    }
    val = getCriterias();
    if (val != null) {
        sb.append(ident_txt).append("  Criterias = ").append(
                AbstractPrintable.toString(
                        atrSet != null && atrSet.contains("Criterias") ? SUPRESSED : val,
                        indent + 1, hideAllowed, truncateLargeData
                )
        ).append("\n");
    }
    sb.append(ident_txt).append("}");
    return sb.toString();
  }
   @Override
   public int hashCode() {
        // Seeded with the class hash and combined with factor 31 over the two fields that equals
        // compares.
        int hashCode = ComplexSearchCriteria.class.hashCode();
        hashCode = hashCode*31 + CompareUtils.hashCode(getPrefix());
        hashCode = hashCode*31 + CompareUtils.hashCode(getCriterias());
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
        
                // An exact class match keeps equals symmetric with other BaseSearchCriteria
                // subclasses.
                if(getClass() != obj.getClass()){
                        return false;
                }
                
        ComplexSearchCriteria c = (ComplexSearchCriteria) obj;
        
        if (!CompareUtils.equals(getPrefix(), c.getPrefix())) {
            return false;
        }
        if (!CompareUtils.equals(getCriterias(), c.getCriterias())) {
            return false;
        }
                
        return true;
  }
}
