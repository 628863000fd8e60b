/*
 * Wraps a single PropertyList and moves it between object form and a child element named
 * Properties through a UCSCustomCodec. saveToXml writes that element only when the list is
 * non-null, and loadFromXml keeps the last Properties child it finds and ignores all other
 * children. toString masks the value when this protocol marks Properties as hidden. equals and
 * hashCode depend only on the class and that list.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.util.CompareUtils;

public final class CustomProperties extends AbstractPrintable implements com.seldetia.platform.contacts.protocol.runtime.XmlSerializable, Printable
{
	private static final String NAME = "CustomProperties";
	private static final String PROTOCOL_NAME = com.seldetia.platform.contacts.protocol.contactserver.ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();
	/**
	 * The only state. When null, no Properties element is written and toString leaves the field
	 * out.
	 */
	private com.seldetia.platform.contacts.protocol.contactserver.PropertyList _Properties;

	public com.seldetia.platform.contacts.protocol.contactserver.PropertyList getProperties()
	{
		return _Properties;
	}
	public void setProperties(com.seldetia.platform.contacts.protocol.contactserver.PropertyList value)
	{
			_Properties = value;
	}

	/**
	 * Creates the child from node's owner document and in node's namespace so that appendChild
	 * accepts it, and the codec then encodes the list inside it.
	 */
	public final void saveToXml(com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec custCodec, org.w3c.dom.Node node) throws com.seldetia.platform.commons.protocol.runtime.codec.CodecException
	{
		org.w3c.dom.Document doc = node.getOwnerDocument();
		Object val = null;

		val = getProperties();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Properties"))));
		}
	}
	/**
	 * Without a Properties child the current list is left untouched, so loading into a reused
	 * instance keeps its earlier list.
	 */
	public final void loadFromXml(com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec custCodec, org.w3c.dom.Node node) throws com.seldetia.platform.commons.protocol.runtime.codec.CodecException
	{
		org.w3c.dom.Node child = node.getFirstChild();
		java.lang.String childName;
		while (child!=null)
		{
			childName = child.getNodeName();

			if (childName.equals("Properties"))
			{
				setProperties((com.seldetia.platform.contacts.protocol.contactserver.PropertyList)custCodec.xmlToObject(child, com.seldetia.platform.contacts.protocol.contactserver.PropertyList.class));
			}
			child = child.getNextSibling();
		}
	}

	public final String toString(final int indent, final boolean prettyPrint, final boolean truncate)
	{
		final StringBuilder sb = new StringBuilder(getClass().getName());
		sb.append(" {\n");
		final StringBuilder ident_txt = createIndent(indent);
		// May be null, in which case the list prints unmasked.
		final com.seldetia.platform.commons.protocol.runtime.LogHiddenAttributes.AttributeSet atrSet = com.seldetia.platform.commons.protocol.runtime.ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);

		Object val = null;

		val = getProperties();
		if (val != null)
		{
			sb.append(ident_txt).append("  Properties = ").append(toString(atrSet != null && atrSet.contains("Properties") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		sb.append(ident_txt).append("}");
		return sb.toString();
	}
	/**
	 * The class hash times 31 plus the list's hash, mirroring the single field that equals
	 * compares.
	 */
	public int hashCode() 
	{
		int hashCode = getClass().hashCode();
		hashCode = hashCode * 31 + CompareUtils.hashCode(getProperties());
		return hashCode;
	}
	public boolean equals(Object obj) 
	{
		if (obj == this) 
		{
			return true;
		}
		if (obj == null) 
		{
			return false;
		}
		if (getClass() != obj.getClass()) 
		{
			return false;
		}
		CustomProperties c = (CustomProperties) obj;
			if (!CompareUtils.equals(getProperties(), c.getProperties())) 
			{
				return false;
			}
		return true;
	}
}
