/*
 * Holds one contact's fields (identifier, first, last and full name, title, primary email and
 * phone, plus a PropertyList of further properties) and moves them between object form and XML
 * through a UCSCustomCodec. saveToXml writes one child element per non-null field, and loadFromXml
 * reads children back by element name, so a null field is simply absent from the XML. toString
 * renders the fields for logs and masks any that this protocol lists as hidden. equals and
 * hashCode use the same eight fields in the same order.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.util.CompareUtils;

public final class ContactProperties extends AbstractPrintable implements com.seldetia.platform.contacts.protocol.runtime.XmlSerializable, Printable
{
	/**
	 * Type key passed with PROTOCOL_NAME to ToStringHelper.getHiddenAttributes, so changing it
	 * changes which fields toString masks.
	 */
	private static final String NAME = "ContactProperties";
	/**
	 * Resolved once, when the class is initialized, from the protocol factory's description, and
	 * paired with NAME to pick the hidden attribute set.
	 */
	private static final String PROTOCOL_NAME = com.seldetia.platform.contacts.protocol.contactserver.ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();
	private String _Id;
	private String _FirstName;
	private String _LastName;
	private String _FullName;
	private String _Title;
	private String _PrimaryEmailAddress;
	private String _PrimaryPhoneNumber;
	/**
	 * Properties beyond the fixed fields. They are written as a nested OtherProperties element and
	 * decoded on load with PropertyList as the target type.
	 */
	private com.seldetia.platform.contacts.protocol.contactserver.PropertyList _OtherProperties;

	public String getId()
	{
		return _Id;
	}
	public void setId(String value)
	{
			_Id = value;
	}
	public String getFirstName()
	{
		return _FirstName;
	}
	public void setFirstName(String value)
	{
			_FirstName = value;
	}
	public String getLastName()
	{
		return _LastName;
	}
	public void setLastName(String value)
	{
			_LastName = value;
	}
	public String getFullName()
	{
		return _FullName;
	}
	public void setFullName(String value)
	{
			_FullName = value;
	}
	public String getTitle()
	{
		return _Title;
	}
	public void setTitle(String value)
	{
			_Title = value;
	}
	public String getPrimaryEmailAddress()
	{
		return _PrimaryEmailAddress;
	}
	public void setPrimaryEmailAddress(String value)
	{
			_PrimaryEmailAddress = value;
	}
	public String getPrimaryPhoneNumber()
	{
		return _PrimaryPhoneNumber;
	}
	public void setPrimaryPhoneNumber(String value)
	{
			_PrimaryPhoneNumber = value;
	}
	public com.seldetia.platform.contacts.protocol.contactserver.PropertyList getOtherProperties()
	{
		return _OtherProperties;
	}
	public void setOtherProperties(com.seldetia.platform.contacts.protocol.contactserver.PropertyList value)
	{
			_OtherProperties = value;
	}

	/**
	 * Appends one child element per non-null field in a fixed order, Id through OtherProperties,
	 * each in node's own namespace, and lets the codec fill each element with its value. A null
	 * field produces no element, so the XML cannot tell an unset field from one that was never
	 * sent. A CodecException propagates, and any elements already appended stay in place.
	 */
	public final void saveToXml(com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec custCodec, org.w3c.dom.Node node) throws com.seldetia.platform.commons.protocol.runtime.codec.CodecException
	{
		// Elements must be created by the document that owns node, because DOM appendChild rejects
		// nodes from another document.
		org.w3c.dom.Document doc = node.getOwnerDocument();
		Object val = null;

		val = getId();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Id"))));
		}
		val = getFirstName();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "FirstName"))));
		}
		val = getLastName();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "LastName"))));
		}
		val = getFullName();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "FullName"))));
		}
		val = getTitle();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Title"))));
		}
		val = getPrimaryEmailAddress();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "PrimaryEmailAddress"))));
		}
		val = getPrimaryPhoneNumber();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "PrimaryPhoneNumber"))));
		}
		val = getOtherProperties();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "OtherProperties"))));
		}
	}
	/**
	 * Walks every direct child of node and dispatches on its node name. Unknown names, text and
	 * whitespace nodes match no branch and are skipped. getNodeName returns the qualified name, so
	 * a prefixed child such as x:Id matches nothing. A field with no element keeps its current
	 * value rather than being cleared. If a name repeats, the later element overwrites the earlier
	 * one.
	 */
	public final void loadFromXml(com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec custCodec, org.w3c.dom.Node node) throws com.seldetia.platform.commons.protocol.runtime.codec.CodecException
	{
		org.w3c.dom.Node child = node.getFirstChild();
		java.lang.String childName;
		while (child!=null)
		{
			childName = child.getNodeName();

			if (childName.equals("Id"))
			{
				setId((String)custCodec.xmlToObject(child, String.class));
			} else
			if (childName.equals("FirstName"))
			{
				setFirstName((String)custCodec.xmlToObject(child, String.class));
			} else
			if (childName.equals("LastName"))
			{
				setLastName((String)custCodec.xmlToObject(child, String.class));
			} else
			if (childName.equals("FullName"))
			{
				setFullName((String)custCodec.xmlToObject(child, String.class));
			} else
			if (childName.equals("Title"))
			{
				setTitle((String)custCodec.xmlToObject(child, String.class));
			} else
			if (childName.equals("PrimaryEmailAddress"))
			{
				setPrimaryEmailAddress((String)custCodec.xmlToObject(child, String.class));
			} else
			if (childName.equals("PrimaryPhoneNumber"))
			{
				setPrimaryPhoneNumber((String)custCodec.xmlToObject(child, String.class));
			} else
			if (childName.equals("OtherProperties"))
			{
				// Unlike the string fields, this branch asks the codec to decode a PropertyList,
				// and the cast requires the codec to return that type.
				setOtherProperties((com.seldetia.platform.contacts.protocol.contactserver.PropertyList)custCodec.xmlToObject(child, com.seldetia.platform.contacts.protocol.contactserver.PropertyList.class));
			}
			// Moving by sibling keeps the walk to a single pass over the children, in document
			// order.
			child = child.getNextSibling();
		}
	}

	/**
	 * Builds a log dump: the class name, then one line per non-null field as name = value, then a
	 * closing brace at the caller's indent. A field whose name is in the hidden set for this
	 * protocol and type prints as SUPRESSED instead of its value. Nested values are formatted one
	 * level deeper, so at indent 0 the OtherProperties list is rendered at level 1.
	 */
	public final String toString(final int indent, final boolean prettyPrint, final boolean truncate)
	{
		final StringBuilder sb = new StringBuilder(getClass().getName());
		sb.append(" {\n");
		final StringBuilder ident_txt = createIndent(indent);
		// Looked up once and reused for all eight fields. It may be null, and the checks below
		// then hide nothing.
		final com.seldetia.platform.commons.protocol.runtime.LogHiddenAttributes.AttributeSet atrSet = com.seldetia.platform.commons.protocol.runtime.ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);

		Object val = null;

		val = getId();
		if (val != null)
		{
			sb.append(ident_txt).append("  Id = ").append(toString(atrSet != null && atrSet.contains("Id") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		val = getFirstName();
		if (val != null)
		{
			sb.append(ident_txt).append("  FirstName = ").append(toString(atrSet != null && atrSet.contains("FirstName") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		val = getLastName();
		if (val != null)
		{
			sb.append(ident_txt).append("  LastName = ").append(toString(atrSet != null && atrSet.contains("LastName") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		val = getFullName();
		if (val != null)
		{
			sb.append(ident_txt).append("  FullName = ").append(toString(atrSet != null && atrSet.contains("FullName") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		val = getTitle();
		if (val != null)
		{
			sb.append(ident_txt).append("  Title = ").append(toString(atrSet != null && atrSet.contains("Title") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		val = getPrimaryEmailAddress();
		if (val != null)
		{
			sb.append(ident_txt).append("  PrimaryEmailAddress = ").append(toString(atrSet != null && atrSet.contains("PrimaryEmailAddress") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		val = getPrimaryPhoneNumber();
		if (val != null)
		{
			sb.append(ident_txt).append("  PrimaryPhoneNumber = ").append(toString(atrSet != null && atrSet.contains("PrimaryPhoneNumber") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		val = getOtherProperties();
		if (val != null)
		{
			sb.append(ident_txt).append("  OtherProperties = ").append(toString(atrSet != null && atrSet.contains("OtherProperties") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		sb.append(ident_txt).append("}");
		return sb.toString();
	}
	/**
	 * Seeds with the class hash and folds in each field with a multiply-by-31 step, in the same
	 * order equals checks them; int overflow simply wraps. A field added to equals must be added
	 * here too, or equal objects could hash differently.
	 */
	public int hashCode() 
	{
		int hashCode = getClass().hashCode();
		hashCode = hashCode * 31 + CompareUtils.hashCode(getId());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getFirstName());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getLastName());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getFullName());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getTitle());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getPrimaryEmailAddress());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getPrimaryPhoneNumber());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getOtherProperties());
		return hashCode;
	}
	/**
	 * Equal only to another instance of exactly this class whose eight fields all match pairwise
	 * through CompareUtils.equals. Returns false at the first mismatch.
	 */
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
		// Comparing classes rather than using instanceof keeps equals symmetric, and since the
		// class is final this amounts to requiring a ContactProperties.
		if (getClass() != obj.getClass()) 
		{
			return false;
		}
		ContactProperties c = (ContactProperties) obj;
			if (!CompareUtils.equals(getId(), c.getId())) 
			{
				return false;
			}
			if (!CompareUtils.equals(getFirstName(), c.getFirstName())) 
			{
				return false;
			}
			if (!CompareUtils.equals(getLastName(), c.getLastName())) 
			{
				return false;
			}
			if (!CompareUtils.equals(getFullName(), c.getFullName())) 
			{
				return false;
			}
			if (!CompareUtils.equals(getTitle(), c.getTitle())) 
			{
				return false;
			}
			if (!CompareUtils.equals(getPrimaryEmailAddress(), c.getPrimaryEmailAddress())) 
			{
				return false;
			}
			if (!CompareUtils.equals(getPrimaryPhoneNumber(), c.getPrimaryPhoneNumber())) 
			{
				return false;
			}
			if (!CompareUtils.equals(getOtherProperties(), c.getOtherProperties())) 
			{
				return false;
			}
		return true;
	}
}
