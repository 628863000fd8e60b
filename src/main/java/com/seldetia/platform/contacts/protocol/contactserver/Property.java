/*
 * Holds a name and a value string and converts them to and from XML child elements, an indented
 * log string, and equality and hash values. A null field is left out of the XML and the log, and
 * loading sets only the fields whose elements are present, so a reused instance keeps older values
 * for missing elements.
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

public final class Property extends AbstractPrintable implements  XmlSerializable, Printable {

 private static final String NAME = "Property";
 private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

	private String _Name;

	public String getName() {
		return _Name;
	}

	public void setName(String value) {
		_Name = value;
	}
	private String _Value;

	public String getValue() {
		return _Value;
	}

	public void setValue(String value) {
		_Value = value;
	}

	 @Override
	 public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		Document doc = node.getOwnerDocument();
        Object val;
        val = getName();
		// Name is written before Value, each as a child in the parent's namespace; a null one
		// writes nothing.
		if (val != null) custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Name")));
		val = getValue();
		if (val != null) custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Value")));

	 }

	 @Override
	 public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		// Children are matched by exact node name; others, including whitespace text nodes, are
		// skipped, and a repeated element overwrites the earlier value.
		for (Node child= node.getFirstChild(); child != null; child=child.getNextSibling()) {
		   String childName = child.getNodeName();
		   if( childName.equals("Name")) setName((String)custCodec.xmlToObject(child, String.class));
		   else if( childName.equals("Value")) setValue((String)custCodec.xmlToObject(child, String.class));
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
    	// A field named in the hidden set for this protocol and type prints SUPRESSED instead of
    	// its value; a null set hides nothing.
    	LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
		Object val;

        val = this.getName();
		// A null field adds no line.
		if (val != null)
			sb.append(ident_txt).append("  Name = ").append(toString((atrSet!= null && atrSet.contains("Name"))? SUPRESSED:val, indent + 1, hideAllowed, truncateLargeData)).append("\n");

        val = this.getValue();
		if (val != null)
			sb.append(ident_txt).append("  Value = ").append(toString((atrSet!= null && atrSet.contains("Value"))? SUPRESSED:val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
        	   
    	sb.append(ident_txt).append("}");
    	return sb.toString();
    	}

	 @Override
     public int hashCode()
	 {
		// The Class identity hash seed varies between JVM runs; Name then Value fold in as hash *
		// 31 + fieldHash.
		int hashCode = Property.class.hashCode();
		hashCode = hashCode * 31 + CompareUtils.hashCode(this.getName());
		hashCode = hashCode * 31 + CompareUtils.hashCode(this.getValue());
		return hashCode;
	 }
    
	 @Override
	 public boolean equals(Object obj)
	 {
		if (obj == this) return true;
		if (obj == null) return false;
		// Exact class check before the cast, so the cast below cannot fail.
		if (this.getClass() != obj.getClass()) return false;
	
		Property c = (Property)obj;
		if (!CompareUtils.equals(this.getName(), c.getName())) return false;
		if (!CompareUtils.equals(this.getValue(), c.getValue())) return false;

		return true;
	 }
}
