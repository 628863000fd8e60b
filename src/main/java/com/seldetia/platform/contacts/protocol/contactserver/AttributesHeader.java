/*
 * Pairs an attribute name with a nested AttributesInfoList of indexed values and carries the same
 * XML, print and compare behaviour as the other message parts. saveToXml hands the nested list to
 * the codec as a single child element, and loadFromXml asks the codec to decode that element as an
 * AttributesInfoList. As a result, the list's AttributesInfo items are converted by the codec
 * rather than by this class. toString, equals and hashCode all reach into the nested list, so
 * their cost grows with its size.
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
 * An attribute name with its indexed values, as AttributesList holds it.
 */
public final class AttributesHeader extends AbstractPrintable implements XmlSerializable, Printable {

    private static final String NAME = "AttributesHeader";
    /**
     * Forms the hidden-attribute key together with NAME; it is read from the factory's shared
     * description when the class loads.
     */
    private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

    private String _AttrName;

    public String getAttrName() {
        return _AttrName;
    }

    public void setAttrName(String value) {
        _AttrName = value;
    }

    private AttributesInfoList _AttributesInfoList;

    public AttributesInfoList getAttributesInfoList() {
        return _AttributesInfoList;
    }

    public void setAttributesInfoList(AttributesInfoList value) {
        _AttributesInfoList = value;
    }

    public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        Document doc = node.getOwnerDocument();
        Object val;
        val = getAttrName();
        if (val != null) {
            // Each child element is created in node's namespace, so it takes the same namespace as
            // its parent.
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "AttrName")));
        }
        val = getAttributesInfoList();
        if (val != null) {
            // The whole list becomes one AttributesInfoList element; the codec writes its items
            // below it.
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "AttributesInfoList")));
        }
    }

    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        // Direct children are matched by name; other nodes are ignored, and a repeated element
        // replaces the earlier value.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String childName = child.getNodeName();
            if (childName.equals("AttrName")) {
                setAttrName((String) custCodec.xmlToObject(child, String.class));
            }
            else if (childName.equals("AttributesInfoList")) {
                // The codec is asked for an AttributesInfoList, so the result can be cast to that
                // type.
                setAttributesInfoList((AttributesInfoList) custCodec.xmlToObject(child, AttributesInfoList.class));
            }
        }
    }

    public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
        StringBuilder sb = new StringBuilder(getClass().getName());
        sb.append(" {\n");
        StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
        LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
        Object val;
        val = getAttrName();
        if (val != null) {
            sb.append(ident_txt).append("  AttrName = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("AttrName") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
        }
        val = getAttributesInfoList();
        if (val != null) {
            // Hiding "AttributesInfoList" masks the whole nested list as one value. Otherwise the
            // list is printed one indent level deeper through AbstractPrintable.toString.
            sb.append(ident_txt).append("  AttributesInfoList = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("AttributesInfoList") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
        }
        sb.append(ident_txt).append("}");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int hashCode = AttributesHeader.class.hashCode();
        hashCode = hashCode * 31 + CompareUtils.hashCode(getAttrName());
        // The list's own hash is folded in, so adding or removing an item from the list changes
        // this header's hash.
        hashCode = hashCode * 31 + CompareUtils.hashCode(getAttributesInfoList());
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AttributesHeader c = (AttributesHeader) obj;
        if (!CompareUtils.equals(getAttrName(), c.getAttrName())) {
            return false;
        }
        // Two headers are equal only when their names match and their nested lists compare equal
        // through CompareUtils.equals.
        if (!CompareUtils.equals(getAttributesInfoList(), c.getAttributesInfoList())) {
            return false;
        }
        return true;
    }
}
