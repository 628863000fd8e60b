/*
 * Carries a host's name, IP address and LCA port, all as strings, and maps them to and from child
 * elements of a DOM node through UCSCustomCodec. saveToXml emits only the non-null fields and
 * loadFromXml assigns the children it recognises by name. toString, equals and hashCode each walk
 * the same three fields in the same order.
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

public final class HostInfo extends AbstractPrintable implements XmlSerializable, Printable {
	/**
	 * Together with PROTOCOL_NAME, this selects which of the three attributes toString masks.
	 */
	private static final String NAME = "HostInfo";
	private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();
	private String _HostName;
	private String _IPAddress;
	/**
	 * The port is held as text, so the codec writes and reads it as a String and no numeric range
	 * is checked.
	 */
	private String _LCAPort;
	
	public String getHostName() { return _HostName; }
	public void setHostName(String value) { _HostName = value; }
	
	public String getIPAddress() { return _IPAddress; }
	public void setIPAddress(String value) { _IPAddress = value; }
	
	public String getLCAPort() { return _LCAPort; }
	public void setLCAPort(String value) { _LCAPort = value; }

	/**
	 * Writes HostName, IPAddress and LCAPort in that order under node's namespace, omitting any
	 * that are null.
	 */
	public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		Document doc = node.getOwnerDocument();
		Object val;
		
		val = getHostName();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "HostName")));
		}
		val = getIPAddress();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "IPAddress")));
		}
		val = getLCAPort();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "LCAPort")));
		}
	}
	
	
	/**
	 * Unknown children are skipped, and a repeated name overwrites the earlier value. Fields
	 * absent from the XML keep their current values.
	 */
	public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		Node child = node.getFirstChild();
		while (child != null) {
			String childName = child.getNodeName();
			
			if (childName.equals("HostName")) {
				setHostName((String) custCodec.xmlToObject(child, String.class));
			} else if (childName.equals("IPAddress")) {
				setIPAddress((String) custCodec.xmlToObject(child, String.class));
			} else if (childName.equals("LCAPort")) {
				setLCAPort((String) custCodec.xmlToObject(child, String.class));
			}
			
			child = child.getNextSibling();
		}
	}
	
	public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
		StringBuilder sb = new StringBuilder(this.getClass().getName());
		sb.append(" {\n");
		StringBuilder ident_txt = createIndent(indent);
		Object val;
		
		// No hidden set means every non-null field is printed as is.
		LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
		val = getHostName();
		if (val != null) {
			// SUPRESSED replaces the value before formatting, so a masked address or port never
			// reaches the log text.
			sb.append(ident_txt).append("  HostName = ").append(toString((atrSet != null && atrSet.contains( "HostName" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		val = getIPAddress();
		if (val != null) {
			sb.append(ident_txt).append("  IPAddress = ").append(toString((atrSet != null && atrSet.contains( "IPAddress" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		val = getLCAPort();
		if (val != null) {
			sb.append(ident_txt).append("  LCAPort = ").append(toString((atrSet != null && atrSet.contains( "LCAPort" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		sb.append(ident_txt).append("}");
		return sb.toString();
	}
	
	@Override
	public int hashCode() {
		// The order of folding matches equals, so objects that are equal field by field produce
		// the same hash.
		int hashCode = this.getClass().hashCode();
		
		hashCode = hashCode * 31 + CompareUtils.hashCode(getHostName()) ;
		hashCode = hashCode * 31 + CompareUtils.hashCode(getIPAddress()) ;
		hashCode = hashCode * 31 + CompareUtils.hashCode(getLCAPort()) ;
		
		return hashCode;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class check; a null or foreign object has already been rejected above.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
					
		HostInfo c = (HostInfo) obj;
		// All three fields must match through CompareUtils, which also treats two nulls as equal.
		if (!CompareUtils.equals(getHostName(), c.getHostName())) {
			return false;
		}
		if (!CompareUtils.equals(getIPAddress(), c.getIPAddress())) {
			return false;
		}
		if (!CompareUtils.equals(getLCAPort(), c.getLCAPort())) {
			return false;
		}
		
		return true;
	}
}
