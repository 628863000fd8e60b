/*
 * Holds one sort rule: the attribute to order by, its index among several rules and the ascending
 * or descending mode. saveToXml writes each set field as a child element of the given node, and
 * loadFromXml reads those children back through the same UCSCustomCodec, so the element names in
 * both methods must stay identical. toString renders the set fields for logging and masks any
 * listed as hidden for this protocol and type. equals and hashCode both cover exactly the three
 * fields.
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

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class SortCriteria extends AbstractPrintable implements XmlSerializable, Printable {

    // NAME and PROTOCOL_NAME are the keys toString passes to ToStringHelper.getHiddenAttributes,
    // so changing NAME changes which masking rules apply.
    private static final String NAME = "SortCriteria";
    private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

    /** Attribute name, which defines field to order. */
    private String _AttrName;

    /** Sort order index. */
    private Integer _SortIndex;

    /** Sort mode (ascending or descending) */
    private SortMode _SortOperator;

    /** Attribute name, which defines field to order. */
    public String getAttrName() {
        return _AttrName;
    }

    public void setAttrName(String value) {
        _AttrName = value;
    }

    /** Sort order index. */
    public Integer getSortIndex() {
        return _SortIndex;
    }

    public void setSortIndex(Integer value) {
        _SortIndex = value;
    }

    /** Sort mode (ascending or descending) */
    public SortMode getSortOperator() {
        return _SortOperator;
    }

    public void setSortOperator(SortMode value) {
        _SortOperator = value;
    }


    // Appends one child per non-null field, in the fixed order AttrName, SortIndex, SortOperator,
    // each in the parent's namespace and filled by the codec; a null field writes no element at
    // all.
    public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        Document doc = node.getOwnerDocument();
        Object val = null;

        val = getAttrName();
        if (val != null) {
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "AttrName")));
        }
        
        val = getSortIndex();
        if (val != null) {
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "SortIndex")));
        }
        
        val = getSortOperator();
        if (val != null) {
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "SortOperator")));
        }
    }
    
    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        // Dispatches on each direct child's node name. Text nodes and unknown names are skipped,
        // and a repeated name overwrites the earlier value. A field with no matching child keeps
        // its current value, because nothing is reset first.
        for(Node child=node.getFirstChild(); child!=null; child=child.getNextSibling()) {
            String childName = child.getNodeName();

            if (childName.equals("AttrName")) {
                setAttrName( (String) custCodec.xmlToObject(child, String.class));
            }
            else if (childName.equals("SortIndex")) {
                setSortIndex( (Integer) custCodec.xmlToObject(child, Integer.class));
            }
            else if (childName.equals("SortOperator")) {
                setSortOperator( (SortMode) custCodec.xmlToObject(child, SortMode.class));
            }
        }
    }

    public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
        StringBuilder sb = new StringBuilder(getClass().getName());
        sb.append(" {\n");

        StringBuilder ident_txt = AbstractPrintable.createIndent(indent);

        // A null lookup result is treated as hiding nothing; a hidden field still prints its
        // label, with SUPRESSED in place of the value.
        LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);

        Object val = null;
    
        val = getAttrName();
        if (val != null) {
            // Values are rendered at indent+1 so that multi-line nested output lines up one level
            // under this field.
            sb.append(ident_txt).append("  AttrName = ").append(AbstractPrintable.toString( atrSet != null && atrSet.contains("AttrName") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        }
    
        val = getSortIndex();
        if (val != null) {
            sb.append(ident_txt).append("  SortIndex = ").append(AbstractPrintable.toString( atrSet != null && atrSet.contains("SortIndex") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        }
    
        val = getSortOperator();
        if (val != null) {
            sb.append(ident_txt).append("  SortOperator = ").append(AbstractPrintable.toString( atrSet != null && atrSet.contains("SortOperator") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        }

        sb.append(ident_txt).append("}");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Seeds with the class's own hash and folds each field in by multiplying by 31, so the
        // same values placed in different fields generally give different results.
        int hashCode = SortCriteria.class.hashCode();

        hashCode = hashCode * 31 + CompareUtils.hashCode(getAttrName());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getSortIndex());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getSortOperator());
        return hashCode;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares the exact class rather than using instanceof; since the class is final, only
        // another SortCriteria can be equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SortCriteria c = (SortCriteria)obj;

        if (!CompareUtils.equals(getAttrName(), c.getAttrName())) {
            return false;
        }
    
        if (!CompareUtils.equals(getSortIndex(), c.getSortIndex())) {
            return false;
        }
    
        if (!CompareUtils.equals(getSortOperator(), c.getSortOperator())) {
            return false;
        }

        return true;
    }

}
