/*
 * Holds one standard response identified only by its Id string and converts it to and from XML and
 * to readable text. saveToXml writes an Id child element only when the Id is set, and loadFromXml
 * reads it back from the node's direct children. toString prints the Id unless the protocol's
 * hidden-attribute settings mark it as suppressed. Equality and hashing depend only on the exact
 * class and the Id, so two responses with equal Ids, or two with no Id, are equal.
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
 * A standard response, known by its Id.
 */
public final class StandardResponse extends AbstractPrintable implements XmlSerializable, Printable {

    private static final String NAME = "StandardResponse";
    /**
     * Looked up once when the class loads. Together with NAME it selects the hidden-attribute set
     * that toString consults.
     */
    private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

    private String _Id;

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        Document doc = node.getOwnerDocument();
        Object val;
        val = getId();
        if (val != null) {
            // The new element takes the parent node's namespace URI, so the Id stays in the same
            // namespace as its container. When the Id is null, no element is written.
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Id")));
        }
    }

    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        // Only direct children are scanned, and any child not named Id is ignored. If several Id
        // children appear, the last one read wins. With no Id child, the current value is kept.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String childName = child.getNodeName();
            if (childName.equals("Id")) {
                setId((String) custCodec.xmlToObject(child, String.class));
            }
        }
    }

    public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
        StringBuilder sb = new StringBuilder(getClass().getName());
        sb.append(" {\n");
        StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
        LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
        Object val;
        val = getId();
        if (val != null) {
            // When the hidden set lists "Id", the SUPRESSED marker is printed in place of the real
            // value. A null Id prints no line at all.
            sb.append(ident_txt).append("  Id = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("Id") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
        }
        sb.append(ident_txt).append("}");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // The seed is the class object's own hash, so the result is stable within one run but not
        // across runs.
        int hashCode = StandardResponse.class.hashCode();
        hashCode = hashCode * 31 + CompareUtils.hashCode(getId());
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // An exact class match is required, not instanceof.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StandardResponse c = (StandardResponse) obj;
        if (!CompareUtils.equals(getId(), c.getId())) {
            return false;
        }
        return true;
    }
}
