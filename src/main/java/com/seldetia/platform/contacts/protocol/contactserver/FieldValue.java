/*
 * Holds one field entry as six nullable wrapper fields: id, name, numeric type, constant flag,
 * comment and value. It moves that entry to and from child elements of a DOM node through the
 * supplied UCSCustomCodec. saveToXml writes one child per non-null field and loadFromXml reads
 * children back by element name, so a round trip keeps each set field and leaves unset ones
 * absent. toString renders the same fields for logging and masks those configured as hidden, while
 * equals and hashCode cover all six fields null-safely through CompareUtils.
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

public final class FieldValue extends AbstractPrintable implements XmlSerializable, Printable {
	/**
	 * Type key paired with PROTOCOL_NAME when toString asks ToStringHelper which attributes to
	 * hide.
	 */
	private static final String NAME = "FieldValue";
	/**
	 * Resolved once at class initialisation from the factory's protocol description and shared by
	 * every instance.
	 */
	private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();
	private String _TheId;
	private String _TheName;
	private Integer _Type;
	private Boolean _IsConstant;
	private String _Comment;
	private String _Value;
	
	public String getTheId() { return _TheId; }
	public void setTheId(String value) { _TheId = value; }
	
	public String getTheName() { return _TheName; }
	public void setTheName(String value) { _TheName = value; }
	
	public Integer getType() { return _Type; }
	public void setType(Integer value) { _Type = value; }
	
	public Boolean getIsConstant() { return _IsConstant; }
	public void setIsConstant(Boolean value) { _IsConstant = value; }
	
	public String getComment() { return _Comment; }
	public void setComment(String value) { _Comment = value; }
	
	public String getValue() { return _Value; }
	public void setValue(String value) { _Value = value; }
		
	/**
	 * Child elements are created in node's own namespace, in the order TheId, TheName, Type,
	 * IsConstant, Comment, Value. A null field is skipped entirely rather than written as an empty
	 * element, so the reader never sees it.
	 */
	public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		Document doc = node.getOwnerDocument();
		Object val;
		
		val = getTheId();
		if (val != null) {
			// appendChild returns the node it appended, so the cast to Element holds; the codec
			// then fills that new element with the value's content.
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "TheId")));
		}
		val = getTheName();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "TheName")));
		}
		val = getType();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Type")));
		}
		val = getIsConstant();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "IsConstant")));
		}
		val = getComment();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Comment")));
		}
		val = getValue();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Value")));
		}
	}
	
	
	/**
	 * Only direct children of node are visited. Names that match nothing, including text and
	 * whitespace nodes, are ignored. If a name occurs twice, the later child wins because the
	 * setter runs again. Fields with no matching child keep whatever value they had before the
	 * call.
	 */
	public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		Node child = node.getFirstChild();
		while (child != null) {
			// Matching is exact and case-sensitive against the node name, which for an element
			// includes any namespace prefix.
			String childName = child.getNodeName();
			
			if (childName.equals("TheId")) {
				// The cast relies on the codec returning an instance of the class it was asked
				// for; any other type fails here with ClassCastException.
				setTheId((String) custCodec.xmlToObject(child, String.class));
			} else if (childName.equals("TheName")) {
				setTheName((String) custCodec.xmlToObject(child, String.class));
			} else if (childName.equals("Type")) {
				setType((Integer) custCodec.xmlToObject(child, Integer.class));
			} else if (childName.equals("IsConstant")) {
				setIsConstant((Boolean) custCodec.xmlToObject(child, Boolean.class));
			} else if (childName.equals("Comment")) {
				setComment((String) custCodec.xmlToObject(child, String.class));
			} else if (childName.equals("Value")) {
				setValue((String) custCodec.xmlToObject(child, String.class));
			}
			
			child = child.getNextSibling();
		}
	}
	
	/**
	 * The output starts with the fully qualified class name and " {". Each non-null field goes on
	 * its own line with the indent text, and nested values are formatted one level deeper. The
	 * closing "}" is indented to the caller's level. hideAllowed and truncateLargeData are passed
	 * through unchanged to the inherited per-value formatter.
	 */
	public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
		StringBuilder sb = new StringBuilder(this.getClass().getName());
		sb.append(" {\n");
		StringBuilder ident_txt = createIndent(indent);
		Object val;
		
		// atrSet is null when no hidden list exists for this protocol and type, which is why each
		// check below tests it before calling contains.
		LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
		val = getTheId();
		if (val != null) {
			// A hidden attribute still shows its name, but SUPRESSED is formatted in place of its
			// value.
			sb.append(ident_txt).append("  TheId = ").append(toString((atrSet != null && atrSet.contains( "TheId" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		val = getTheName();
		if (val != null) {
			sb.append(ident_txt).append("  TheName = ").append(toString((atrSet != null && atrSet.contains( "TheName" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		val = getType();
		if (val != null) {
			sb.append(ident_txt).append("  Type = ").append(toString((atrSet != null && atrSet.contains( "Type" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		val = getIsConstant();
		if (val != null) {
			sb.append(ident_txt).append("  IsConstant = ").append(toString((atrSet != null && atrSet.contains( "IsConstant" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		val = getComment();
		if (val != null) {
			sb.append(ident_txt).append("  Comment = ").append(toString((atrSet != null && atrSet.contains( "Comment" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		val = getValue();
		if (val != null) {
			sb.append(ident_txt).append("  Value = ").append(toString((atrSet != null && atrSet.contains( "Value" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		sb.append(ident_txt).append("}");
		return sb.toString();
	}
	
	@Override
	public int hashCode() {
		// Seeded with the class hash, then each field is folded in with multiplier 31, in the same
		// order equals compares them. int overflow simply wraps, which only scatters the result.
		int hashCode = this.getClass().hashCode();
		
		hashCode = hashCode * 31 + CompareUtils.hashCode(getTheId()) ;
		hashCode = hashCode * 31 + CompareUtils.hashCode(getTheName()) ;
		hashCode = hashCode * 31 + CompareUtils.hashCode(getType());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getIsConstant());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getComment()) ;
		hashCode = hashCode * 31 + CompareUtils.hashCode(getValue()) ;
		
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
		// Exact class comparison; because the class is final this matches an instanceof test.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
					
		FieldValue c = (FieldValue) obj;
		// Each field is compared null-safely through CompareUtils, and the first mismatch ends the
		// check with false.
		if (!CompareUtils.equals(getTheId(), c.getTheId())) {
			return false;
		}
		if (!CompareUtils.equals(getTheName(), c.getTheName())) {
			return false;
		}
		if (!CompareUtils.equals(getType(), c.getType())) {
			return false;
		}
		if (!CompareUtils.equals(getIsConstant(), c.getIsConstant())) {
			return false;
		}
		if (!CompareUtils.equals(getComment(), c.getComment())) {
			return false;
		}
		if (!CompareUtils.equals(getValue(), c.getValue())) {
			return false;
		}
		
		return true;
	}
}
