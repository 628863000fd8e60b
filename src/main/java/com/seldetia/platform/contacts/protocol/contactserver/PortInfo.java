/*
 * Holds an optional Id, Port, Protocol and IsSecured value and converts them to and from XML child
 * elements, an indented log string, and equality and hash values. Unlike the nullable entity
 * attributes it keeps no record of explicit nulls: a null field is left out of both the XML and
 * the log, and loading only sets fields whose elements are present.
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

public final class PortInfo extends AbstractPrintable implements  XmlSerializable, Printable {

 private static final String NAME = "PortInfo";
 private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

	private String _Id;

	public String getId() {
		return _Id;
	}

	public void setId(String value) {
		_Id = value;
	}
	private String _Port;

	public String getPort() {
		return _Port;
	}

	public void setPort(String value) {
		_Port = value;
	}
	private String _Protocol;

	public String getProtocol() {
		return _Protocol;
	}

	public void setProtocol(String value) {
		_Protocol = value;
	}
	/**
	 * Boxed, so it has three states; null means the element is not written at all, which a reader
	 * cannot tell apart from an absent value.
	 */
	private Boolean _IsSecured;

	public Boolean getIsSecured() {
		return _IsSecured;
	}

	public void setIsSecured(Boolean value) {
		_IsSecured = value;
	}

	 @Override
	 public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		Document doc = node.getOwnerDocument();
        Object val;
        val = getId();
		// Fields are written in a fixed order as children in the parent node's namespace, with the
		// codec turning each value into element content.
		if (val != null) custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Id")));
		val = getPort();
		if (val != null) custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Port")));
		val = getProtocol();
		if (val != null) custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Protocol")));
		val = getIsSecured();
		if (val != null) custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "IsSecured")));

	 }

	 @Override
	 public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		// Elements are matched by getNodeName, so a prefixed name such as ns:Id is not recognised;
		// unknown children are skipped, a repeated element overwrites the earlier one, and missing
		// ones leave the field unchanged rather than cleared.
		for (Node child= node.getFirstChild(); child != null; child=child.getNextSibling()) {
		   String childName = child.getNodeName();
		   if( childName.equals("Id")) setId((String)custCodec.xmlToObject(child, String.class));
		   else if( childName.equals("Port")) setPort((String)custCodec.xmlToObject(child, String.class));
		   else if( childName.equals("Protocol")) setProtocol((String)custCodec.xmlToObject(child, String.class));
		   else if( childName.equals("IsSecured")) setIsSecured((Boolean)custCodec.xmlToObject(child, Boolean.class));
		} 
	 }

        /*
    	 * Returns the string that is formed by combining names and corresponding
    	 * values of all properties of the current object.
    	 */
    	@Override
    	public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
    	StringBuilder sb = new StringBuilder(this.getClass().getName());
    	sb.append(" {\n");
    	StringBuilder ident_txt = createIndent(indent);
    	// Hidden-attribute lookup is keyed by the protocol name and the type name PortInfo; a
    	// field listed there prints SUPRESSED, and a null set hides nothing.
    	LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
		Object val;

        val = this.getId();
		// Null fields produce no line; each field line is prefixed by the indent text plus two
		// spaces, and nested values are rendered at indent + 1.
		if (val != null)
			sb.append(ident_txt).append("  Id = ").append(toString((atrSet!= null && atrSet.contains("Id"))? SUPRESSED:val, indent + 1, hideAllowed, truncateLargeData)).append("\n");

        val = this.getPort();
		if (val != null)
			sb.append(ident_txt).append("  Port = ").append(toString((atrSet!= null && atrSet.contains("Port"))? SUPRESSED:val, indent + 1, hideAllowed, truncateLargeData)).append("\n");

        val = this.getProtocol();
		if (val != null)
			sb.append(ident_txt).append("  Protocol = ").append(toString((atrSet!= null && atrSet.contains("Protocol"))? SUPRESSED:val, indent + 1, hideAllowed, truncateLargeData)).append("\n");

        val = this.getIsSecured();
		if (val != null)
			sb.append(ident_txt).append("  IsSecured = ").append(toString((atrSet!= null && atrSet.contains("IsSecured"))? SUPRESSED:val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
        	   
    	sb.append(ident_txt).append("}");
    	return sb.toString();
    	}

	 @Override
     public int hashCode()
	 {
		// Seeded with the Class object's identity hash, so values vary between JVM runs; fields
		// fold in as hash * 31 + fieldHash in the same order equals compares them.
		int hashCode = PortInfo.class.hashCode();
		hashCode = hashCode * 31 + CompareUtils.hashCode(this.getId());
		hashCode = hashCode * 31 + CompareUtils.hashCode(this.getPort());
		hashCode = hashCode * 31 + CompareUtils.hashCode(this.getProtocol());
		hashCode = hashCode * 31 + CompareUtils.hashCode(this.getIsSecured());
		return hashCode;
	 }
    
	 @Override
	 public boolean equals(Object obj)
	 {
		if (obj == this) return true;
		if (obj == null) return false;
		// Exact class comparison; since the class is final this behaves like an instanceof test
		// apart from null.
		if (this.getClass() != obj.getClass()) return false;
	
		PortInfo c = (PortInfo)obj;
		if (!CompareUtils.equals(this.getId(), c.getId())) return false;
		if (!CompareUtils.equals(this.getPort(), c.getPort())) return false;
		if (!CompareUtils.equals(this.getProtocol(), c.getProtocol())) return false;
		if (!CompareUtils.equals(this.getIsSecured(), c.getIsSecured())) return false;

		return true;
	 }
}
