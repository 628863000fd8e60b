/*
 * Describes a named index with a description and its field list, and maps it to and from child
 * elements of a DOM node through UCSCustomCodec. The field list is a nested FieldDataList that the
 * codec serialises as a whole under one element. toString, equals and hashCode cover the name, the
 * description and the list in that order, so list contents affect both equality and the hash.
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

public final class IndexData extends AbstractPrintable implements XmlSerializable, Printable {
	private static final String NAME = "IndexData";
	private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();
	private String _IndexName;
	private String _Description;
	/**
	 * Nested list of field definitions; it is stored by reference, so callers that change the list
	 * after setFields also change this object.
	 */
	private FieldDataList _Fields;
	
	public String getIndexName() { return _IndexName; }
	public void setIndexName(String value) { _IndexName = value; }
	
	public String getDescription() { return _Description; }
	public void setDescription(String value) { _Description = value; }
	
	public FieldDataList getFields() { return _Fields; }
	public void setFields(FieldDataList value) { _Fields = value; }
	
		
	/**
	 * Writes IndexName, Description and Fields in that order, skipping nulls. The codec turns the
	 * whole list into the content of the single "Fields" element.
	 */
	public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		Document doc = node.getOwnerDocument();
		Object val;
		
		val = getIndexName();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "IndexName")));
		}
		val = getDescription();
		if (val != null) {
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Description")));
		}
		val = getFields();
		if (val != null) {
			// An empty but non-null list is still handed to the codec, so only a null list leaves
			// out the element.
			custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Fields")));
		}
	}
	
	
	/**
	 * Direct children are matched by exact name. Other nodes are ignored, and missing children
	 * leave fields unchanged.
	 */
	public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		Node child = node.getFirstChild();
		while (child != null) {
			String childName = child.getNodeName();
			
			if (childName.equals("IndexName")) {
				setIndexName((String) custCodec.xmlToObject(child, String.class));
			} else if (childName.equals("Description")) {
				setDescription((String) custCodec.xmlToObject(child, String.class));
			} else if (childName.equals("Fields")) {
				// The codec rebuilds the entire list from the "Fields" element, and the result
				// replaces any list already held.
				setFields((FieldDataList) custCodec.xmlToObject(child, FieldDataList.class));
			}
			
			child = child.getNextSibling();
		}
	}
	
	public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
		StringBuilder sb = new StringBuilder(this.getClass().getName());
		sb.append(" {\n");
		StringBuilder ident_txt = createIndent(indent);
		Object val;
		
		LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
		val = getIndexName();
		if (val != null) {
			sb.append(ident_txt).append("  IndexName = ").append(toString((atrSet != null && atrSet.contains( "IndexName" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		val = getDescription();
		if (val != null) {
			sb.append(ident_txt).append("  Description = ").append(toString((atrSet != null && atrSet.contains( "Description" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		val = getFields();
		if (val != null) {
			// The list is formatted at indent+1, so its entries nest one level below this object's
			// fields.
			sb.append(ident_txt).append("  Fields = ").append(toString((atrSet != null && atrSet.contains( "Fields" )) ? SUPRESSED : val, (indent+1), hideAllowed, truncateLargeData)).append("\n");
		}
				
		sb.append(ident_txt).append("}");
		return sb.toString();
	}
	
	@Override
	public int hashCode() {
		int hashCode = this.getClass().hashCode();
		
		hashCode = hashCode * 31 + CompareUtils.hashCode(getIndexName()) ;
		hashCode = hashCode * 31 + CompareUtils.hashCode(getDescription()) ;
		// The list contributes through CompareUtils, so its own hashCode decides how element
		// changes shift this value.
		hashCode = hashCode * 31 + CompareUtils.hashCode(getFields()) ;
		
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
		if (this.getClass() != obj.getClass()) {
			return false;
		}
					
		IndexData c = (IndexData) obj;
		if (!CompareUtils.equals(getIndexName(), c.getIndexName())) {
			return false;
		}
		if (!CompareUtils.equals(getDescription(), c.getDescription())) {
			return false;
		}
		// Equality of the lists is delegated through CompareUtils to the list's own comparison.
		if (!CompareUtils.equals(getFields(), c.getFields())) {
			return false;
		}
		
		return true;
	}
}
