/*
 * Agent name, signature and extra properties travel as one contact-server data object with five
 * nullable fields. XML encoding, printing, hashing and equality each handle those fields the same
 * way. saveToXml writes one child element per non-null field through the custom codec, loadFromXml
 * reads them back by element name, and toString prints the non-null fields, masking those listed
 * as hidden. A new field has to be added to each of these five methods to keep round-trips and
 * equality consistent.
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

public final class AgentProperties
    extends AbstractPrintable
    implements XmlSerializable, Printable
{
    /**
     * Used with PROTOCOL_NAME as the key into the hidden-attribute settings for this type.
     */
    private final static String NAME = "AgentProperties";
    /**
     * Resolved once, when the class loads, from the contact-server protocol description.
     */
    private final static String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

    private String _FirstName;
    private String _LastName;
    private String _FullName;
    private String _Signature;
    private PropertyList _OtherProperties;

    public String getFirstName() {
        return this._FirstName;
    }

    public void setFirstName(String value) {
        this._FirstName = value;
    }

    public String getLastName() {
        return this._LastName;
    }

    public void setLastName(String value) {
        this._LastName = value;
    }

    public String getFullName() {
        return this._FullName;
    }

    public void setFullName(String value) {
        this._FullName = value;
    }

    public String getSignature() {
        return this._Signature;
    }

    public void setSignature(String value) {
        this._Signature = value;
    }

    public PropertyList getOtherProperties() {
        return this._OtherProperties;
    }

    public void setOtherProperties(PropertyList value) {
        this._OtherProperties = value;
    }

	@Override
	public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		Document doc = node.getOwnerDocument();
		Object val;

		// Each child element is created in the parent's namespace and appended in a fixed order. A
		// null field produces no element and so stays null after loading.
		val = getFirstName();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "FirstName")));
		}
		val = getLastName();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "LastName")));
		}
		val = getFullName();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "FullName")));
		}
		val = getSignature();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Signature")));
		}
		val = getOtherProperties();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "OtherProperties")));
		}
	}

	@Override
	public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		// Children are matched by exact node name. Other nodes, such as text between elements, are
		// skipped, and a repeated name overwrites the earlier value. A field with no matching
		// child keeps its current value.
		for (Node child = node.getFirstChild(); child != null; child = child .getNextSibling()) {
			String childName = child.getNodeName();

			if (childName.equals("FirstName")) {
				setFirstName((String) custCodec.xmlToObject(child, String.class));
			} else if (childName.equals("LastName")) {
				setLastName((String) custCodec.xmlToObject(child, String.class));
			} else if (childName.equals("FullName")) {
				setFullName((String) custCodec.xmlToObject(child, String.class));
			} else if (childName.equals("Signature")) {
				setSignature((String) custCodec.xmlToObject(child, String.class));
			} else if (childName.equals("OtherProperties")) {
				setOtherProperties((PropertyList) custCodec.xmlToObject(child, PropertyList.class));
			}
		}
	}

	/**
	 * Log or print support
	 */
	@Override
	public String toString(int ident, boolean hideAllowed, boolean truncateLargeData) {
		StringBuilder sb = new StringBuilder(this.getClass().getName());
		sb.append(" {\n");
		StringBuilder ident_txt = AbstractPrintable.createIndent(ident);
		// A null hidden set means nothing is masked. A hidden field prints the suppressed marker
		// instead of its value, and a null field prints no line. Each line gets the indent plus
		// two spaces, and a nested value is printed one level deeper.
		LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
		Object val;
		val = getFirstName();
		if (val != null) {
			sb.append(ident_txt).append("  FirstName = ").append(AbstractPrintable.toString(((atrSet != null && atrSet.contains("FirstName")) ? SUPRESSED : val), ident + 1, hideAllowed, truncateLargeData)).append("\n");
		}
		val = getLastName();
		if (val != null) {
			sb.append(ident_txt).append("  LastName = ").append(AbstractPrintable.toString(((atrSet != null && atrSet.contains("LastName")) ? SUPRESSED : val), ident + 1, hideAllowed, truncateLargeData)).append("\n");
		}
		val = getFullName();
		if (val != null) {
			sb.append(ident_txt).append("  FullName = ").append(AbstractPrintable.toString(((atrSet != null && atrSet.contains("FullName")) ? SUPRESSED : val), ident + 1, hideAllowed, truncateLargeData)).append("\n");
		}
		val = getSignature();
		if (val != null) {
			sb.append(ident_txt).append("  Signature = ").append(AbstractPrintable.toString(((atrSet != null && atrSet.contains("Signature")) ? SUPRESSED : val), ident + 1, hideAllowed, truncateLargeData)).append("\n");
		}
		val = getOtherProperties();
		if (val != null) {
			sb.append(ident_txt).append("  OtherProperties = ").append(AbstractPrintable.toString(((atrSet != null && atrSet.contains("OtherProperties")) ? SUPRESSED : val), ident + 1, hideAllowed, truncateLargeData)).append("\n");
		}
		sb.append(ident_txt).append("}");
		return sb.toString();
	}

    @Override
    public int hashCode()
    {
        // Starts from the class hash and folds in the fields in order with factor 31. It covers
        // the same fields as equals, so equal objects hash alike.
        int hashCode = AgentProperties.class.hashCode();

        hashCode = hashCode * 31 + CompareUtils.hashCode(getFirstName());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getLastName());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getFullName());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getSignature());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getOtherProperties());
        return hashCode;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this) return true;
        if(obj == null) return false;
        if(getClass() != obj.getClass()) return false;

        AgentProperties c = (AgentProperties) obj;

        // Compares the same five fields as hashCode, each through CompareUtils.equals so that two
        // nulls count as equal.
        if(!CompareUtils.equals(getFirstName(), c.getFirstName())) return false;
        if(!CompareUtils.equals(getLastName(), c.getLastName())) return false;
        if(!CompareUtils.equals(getFullName(), c.getFullName())) return false;
        if(!CompareUtils.equals(getSignature(), c.getSignature())) return false;
        if(!CompareUtils.equals(getOtherProperties(), c.getOtherProperties())) return false;
        return true;
    }
}
