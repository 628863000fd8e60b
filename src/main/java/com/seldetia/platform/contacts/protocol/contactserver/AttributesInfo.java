/*
 * Carries a single Integer index for one value of an attribute. It writes that index as an
 * AttrIndex element only when it is set, and reads it back by element name. It prints the index
 * with hidden-field masking, and it compares and hashes by that field alone.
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
 * One indexed value of an attribute; AttributesInfoList.getPrimary looks for index 0.
 */
public final class AttributesInfo extends AbstractPrintable implements XmlSerializable, Printable {

    private static final String NAME = "AttributesInfo";
    /**
     * Used with NAME to look up which fields of this type are hidden in printed output.
     */
    private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

    private Integer _AttrIndex;

    public Integer getAttrIndex() {
        return _AttrIndex;
    }

    public void setAttrIndex(Integer value) {
        _AttrIndex = value;
    }

    public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        Document doc = node.getOwnerDocument();
        Object val;
        val = getAttrIndex();
        // A null index writes no element, so a reader of the XML sees no index rather than a
        // default.
        if (val != null) {
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "AttrIndex")));
        }
    }

    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String childName = child.getNodeName();
            if (childName.equals("AttrIndex")) {
                // The codec decodes the element as an Integer. When no AttrIndex child exists, the
                // field keeps whatever value it held before the call.
                setAttrIndex((Integer) custCodec.xmlToObject(child, Integer.class));
            }
        }
    }

    public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
        StringBuilder sb = new StringBuilder(getClass().getName());
        sb.append(" {\n");
        StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
        // atrSet may be null; the null check on the next use then lets the index print as it is.
        LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
        Object val;
        val = getAttrIndex();
        if (val != null) {
            // When the index is null, the output is just the class name and an empty brace block.
            sb.append(ident_txt).append("  AttrIndex = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("AttrIndex") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
        }
        sb.append(ident_txt).append("}");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int hashCode = AttributesInfo.class.hashCode();
        // With one field, the result is the class hash times 31 plus the index hash; equal indexes
        // give equal hashes.
        hashCode = hashCode * 31 + CompareUtils.hashCode(getAttrIndex());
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
        AttributesInfo c = (AttributesInfo) obj;
        // Two entries are equal exactly when their indexes compare equal through
        // CompareUtils.equals.
        if (!CompareUtils.equals(getAttrIndex(), c.getAttrIndex())) {
            return false;
        }
        return true;
    }
}
