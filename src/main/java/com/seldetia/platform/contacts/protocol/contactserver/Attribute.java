/*
 * Holds one name and value pair of a contact. It converts the pair to and from XML child elements
 * through a UCSCustomCodec, prints it with masking of hidden fields, and compares instances by
 * both fields. saveToXml writes one element for each non-null field, and loadFromXml reads those
 * elements back by name. An absent element therefore leaves its field null, so null survives a
 * round trip. toString looks up the hidden-attribute set keyed by this protocol's name and NAME.
 * equals and hashCode read the same two fields, and setters change them in place.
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
 * One named value of a contact, as ContactAttributeList holds it.
 */
public final class Attribute extends AbstractPrintable implements XmlSerializable, Printable {

    private static final String NAME = "Attribute";
    /**
     * Read once when the class loads. Together with NAME, it forms the key for the
     * hidden-attribute lookup in toString.
     */
    private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

    private String _AttributeName;

    public String getAttributeName() {
        return _AttributeName;
    }

    public void setAttributeName(String value) {
        _AttributeName = value;
    }

    private String _AttributeValue;

    public String getAttributeValue() {
        return _AttributeValue;
    }

    public void setAttributeValue(String value) {
        _AttributeValue = value;
    }

    public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        Document doc = node.getOwnerDocument();
        Object val;
        val = getAttributeName();
        if (val != null) {
            // The child is created in the same namespace as node. appendChild returns the appended
            // node, which is cast to Element and filled in by the codec.
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "AttributeName")));
        }
        val = getAttributeValue();
        if (val != null) {
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "AttributeValue")));
        }
    }

    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        // Only direct children are visited. Text nodes and unknown element names match no branch
        // and are skipped. If an element repeats, the last one wins, because each match overwrites
        // the field.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String childName = child.getNodeName();
            if (childName.equals("AttributeName")) {
                setAttributeName((String) custCodec.xmlToObject(child, String.class));
            }
            else if (childName.equals("AttributeValue")) {
                setAttributeValue((String) custCodec.xmlToObject(child, String.class));
            }
        }
    }

    public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
        StringBuilder sb = new StringBuilder(getClass().getName());
        sb.append(" {\n");
        StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
        // atrSet is null when nothing is registered as hidden for this type; the null checks below
        // then print every value as it is.
        LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
        Object val;
        val = getAttributeName();
        if (val != null) {
            // A hidden field keeps its label and only its value becomes SUPRESSED. A null field
            // prints no line at all. Nested values are printed one indent level deeper.
            sb.append(ident_txt).append("  AttributeName = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("AttributeName") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
        }
        val = getAttributeValue();
        if (val != null) {
            sb.append(ident_txt).append("  AttributeValue = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("AttributeValue") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
        }
        sb.append(ident_txt).append("}");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Starts from the class hash, then multiplies by 31 and adds each field hash in a fixed
        // order. Because setters mutate the fields, the hash changes after a set, so an instance
        // used as a map key must not be changed.
        int hashCode = Attribute.class.hashCode();
        hashCode = hashCode * 31 + CompareUtils.hashCode(getAttributeName());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getAttributeValue());
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares exact classes, so only another Attribute can be equal, and then only when both
        // fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Attribute c = (Attribute) obj;
        if (!CompareUtils.equals(getAttributeName(), c.getAttributeName())) {
            return false;
        }
        if (!CompareUtils.equals(getAttributeValue(), c.getAttributeValue())) {
            return false;
        }
        return true;
    }
}
