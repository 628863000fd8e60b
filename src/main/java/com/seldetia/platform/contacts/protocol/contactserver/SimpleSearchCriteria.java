/*
 * One leaf search test, naming an attribute, an operator and a value, that is written to and read
 * from XML DOM children through a UCSCustomCodec. Only non-null fields are written, in the order
 * Operator, AttrName, AttrValue, and reading sets each field by its child element's name. toString
 * prints the same fields with per-field hiding, and hashCode and equals cover all three.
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

public final class SimpleSearchCriteria extends BaseSearchCriteria implements XmlSerializable, Printable {
    private static final String NAME = "SimpleSearchCriteria";
    private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();
    /**
     * All three fields start null. Null means absent, so that field is skipped when saving and
     * printing.
     */
    private Operators _Operator;
    private String _AttrName;
    private String _AttrValue;

    public Operators getOperator() {
        return _Operator;
    }

    public void setOperator(Operators value) {
        _Operator = value;
    }

    public String getAttrName() {
        return _AttrName;
    }

    public void setAttrName(String value) {
        _AttrName = value;
    }

    public String getAttrValue() {
        return _AttrValue;
    }

    public void setAttrValue(String value) {
        _AttrValue = value;
    }

    /**
     * Needs node to be an Element owned by a Document, and each child is created in the parent's
     * namespace. For example, with an operator and AttrName "status" set but AttrValue null, only
     * Operator and AttrName are appended.
     */
    @Override
    public void saveToXml(final UCSCustomCodec custCodec, final Node node) throws CodecException {
        final Document doc = node.getOwnerDocument();
        Object val;

        val = getOperator();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Operator")));
        val = getAttrName();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "AttrName")));
        val = getAttrValue();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "AttrValue")));
    }

    /**
     * Scans direct children only and ignores unknown names, text and whitespace. A field with no
     * element keeps its old value, and for a repeated element the last occurrence wins.
     */
    @Override
    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String childName = child.getNodeName();
            if (childName.equals("Operator")) {
                setOperator((Operators) custCodec.xmlToObject(child, Operators.class));
            } else if (childName.equals("AttrName")) {
                setAttrName((String) custCodec.xmlToObject(child, String.class));
            } else if (childName.equals("AttrValue")) {
                setAttrValue((String) custCodec.xmlToObject(child, String.class));
            }
        }
    }

    /**
     * Uses the same layout as ScreeningRule.toString: the class name, one line per non-null field,
     * and a closing brace at the given indent. A field listed in atrSet for this protocol and NAME
     * prints SUPRESSED instead of its value, and a null atrSet hides nothing.
     */
    @Override
    public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
        StringBuilder sb = new StringBuilder(this.getClass().getName()).append(" {\n");
        Object val;

        final StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
        final LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
        val = getOperator();
        if (val != null)
            sb.append(ident_txt).append("  Operator = ").append(AbstractPrintable.toString((atrSet != null && atrSet.contains("Operator") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getAttrName();
        if (val != null)
            sb.append(ident_txt).append("  AttrName = ").append(AbstractPrintable.toString((atrSet != null && atrSet.contains("AttrName") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getAttrValue();
        if (val != null)
            sb.append(ident_txt).append("  AttrValue = ").append(AbstractPrintable.toString((atrSet != null && atrSet.contains("AttrValue") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        sb.append(ident_txt).append("}");
        return sb.toString();
    }

    /**
     * Seeds with the class hash, then multiplies the running value by 31 and adds each field's
     * hash in the order equals checks them. Overflow wraps, and the value can vary between JVM
     * runs.
     */
    @Override
    public int hashCode() {
        int hashCode = SimpleSearchCriteria.class.hashCode();
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getOperator());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getAttrName());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getAttrValue());
        return hashCode;
    }

    /**
     * Requires an exact class match, so no other BaseSearchCriteria type is ever equal. Fields are
     * compared in order, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        if (this.getClass() != obj.getClass())
            return false;
        SimpleSearchCriteria c = (SimpleSearchCriteria) obj;
        if (!CompareUtils.equals(getOperator(), c.getOperator()))
            return false;
        if (!CompareUtils.equals(getAttrName(), c.getAttrName()))
            return false;
        if (!CompareUtils.equals(getAttrValue(), c.getAttrValue()))
            return false;
        return true;
    }

}
