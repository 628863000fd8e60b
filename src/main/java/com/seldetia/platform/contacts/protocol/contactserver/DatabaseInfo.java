/*
 * Describes one database entry: a DAP name, a DBMS name and a DBMS type as strings, and a role as
 * a DataSourceType. saveToXml writes each non-null field as a child element in the parent's
 * namespace, and loadFromXml reads matching children back, so the two must keep the same element
 * names. toString prints the fields for logs with hidden ones masked. equals and hashCode compare
 * the same four fields in the same order.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.util.CompareUtils;

public final class DatabaseInfo extends AbstractPrintable implements com.seldetia.platform.contacts.protocol.runtime.XmlSerializable, Printable
{
	private static final String NAME = "DatabaseInfo";
	private static final String PROTOCOL_NAME = com.seldetia.platform.contacts.protocol.contactserver.ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();
	private String _DAPName;
	private String _DBMSName;
	private String _DBMSType;
	/**
	 * Unlike the other three fields this is not a String, so on load the codec is asked to decode
	 * the DBMSRole element as a DataSourceType.
	 */
	private com.seldetia.platform.contacts.protocol.contactserver.DataSourceType _DBMSRole;

	public String getDAPName()
	{
		return _DAPName;
	}
	public void setDAPName(String value)
	{
			_DAPName = value;
	}
	public String getDBMSName()
	{
		return _DBMSName;
	}
	public void setDBMSName(String value)
	{
			_DBMSName = value;
	}
	public String getDBMSType()
	{
		return _DBMSType;
	}
	public void setDBMSType(String value)
	{
			_DBMSType = value;
	}
	public com.seldetia.platform.contacts.protocol.contactserver.DataSourceType getDBMSRole()
	{
		return _DBMSRole;
	}
	public void setDBMSRole(com.seldetia.platform.contacts.protocol.contactserver.DataSourceType value)
	{
			_DBMSRole = value;
	}

	/**
	 * Elements are written in a fixed order: DAPName, DBMSName, DBMSType, DBMSRole. For example,
	 * with only DBMSName and DBMSRole set, node gains exactly two children, DBMSName then
	 * DBMSRole, and the other two fields leave no trace.
	 */
	public final void saveToXml(com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec custCodec, org.w3c.dom.Node node) throws com.seldetia.platform.commons.protocol.runtime.codec.CodecException
	{
		org.w3c.dom.Document doc = node.getOwnerDocument();
		Object val = null;

		val = getDAPName();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "DAPName"))));
		}
		val = getDBMSName();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "DBMSName"))));
		}
		val = getDBMSType();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "DBMSType"))));
		}
		val = getDBMSRole();
		if (val != null)
		{
			custCodec.objectToXml(val, (org.w3c.dom.Element)(node.appendChild(doc.createElementNS(node.getNamespaceURI(), "DBMSRole"))));
		}
	}
	/**
	 * Dispatches each direct child by its qualified node name. Unmatched names and text nodes are
	 * skipped, a repeated name overwrites the earlier value, and a field with no element keeps its
	 * prior value.
	 */
	public final void loadFromXml(com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec custCodec, org.w3c.dom.Node node) throws com.seldetia.platform.commons.protocol.runtime.codec.CodecException
	{
		org.w3c.dom.Node child = node.getFirstChild();
		java.lang.String childName;
		while (child!=null)
		{
			childName = child.getNodeName();

			if (childName.equals("DAPName"))
			{
				setDAPName((String)custCodec.xmlToObject(child, String.class));
			} else
			if (childName.equals("DBMSName"))
			{
				setDBMSName((String)custCodec.xmlToObject(child, String.class));
			} else
			if (childName.equals("DBMSType"))
			{
				setDBMSType((String)custCodec.xmlToObject(child, String.class));
			} else
			if (childName.equals("DBMSRole"))
			{
				// The cast requires the codec to return a DataSourceType for this element.
				setDBMSRole((com.seldetia.platform.contacts.protocol.contactserver.DataSourceType)custCodec.xmlToObject(child, com.seldetia.platform.contacts.protocol.contactserver.DataSourceType.class));
			}
			child = child.getNextSibling();
		}
	}

	/**
	 * Same layout as the other printable types: the class name and an opening brace, one indented
	 * name = value line per non-null field, then a closing brace. A field in the hidden set prints
	 * SUPRESSED instead of its value.
	 */
	public final String toString(final int indent, final boolean prettyPrint, final boolean truncate)
	{
		final StringBuilder sb = new StringBuilder(getClass().getName());
		sb.append(" {\n");
		final StringBuilder ident_txt = createIndent(indent);
		// May be null, in which case every non-null field prints its real value.
		final com.seldetia.platform.commons.protocol.runtime.LogHiddenAttributes.AttributeSet atrSet = com.seldetia.platform.commons.protocol.runtime.ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);

		Object val = null;

		val = getDAPName();
		if (val != null)
		{
			sb.append(ident_txt).append("  DAPName = ").append(toString(atrSet != null && atrSet.contains("DAPName") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		val = getDBMSName();
		if (val != null)
		{
			sb.append(ident_txt).append("  DBMSName = ").append(toString(atrSet != null && atrSet.contains("DBMSName") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		val = getDBMSType();
		if (val != null)
		{
			sb.append(ident_txt).append("  DBMSType = ").append(toString(atrSet != null && atrSet.contains("DBMSType") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		val = getDBMSRole();
		if (val != null)
		{
			sb.append(ident_txt).append("  DBMSRole = ").append(toString(atrSet != null && atrSet.contains("DBMSRole") ? SUPRESSED : val, indent + 1, prettyPrint, truncate)).append("\n");
		}
		sb.append(ident_txt).append("}");
		return sb.toString();
	}
	/**
	 * Fields are folded in the order DAPName, DBMSName, DBMSType, DBMSRole, the same fields equals
	 * compares, so equal instances produce equal hashes.
	 */
	public int hashCode() 
	{
		int hashCode = getClass().hashCode();
		hashCode = hashCode * 31 + CompareUtils.hashCode(getDAPName());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getDBMSName());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getDBMSType());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getDBMSRole());
		return hashCode;
	}
	/**
	 * Returns true at once for the same object and false for null or any other class, then
	 * compares the four fields pairwise and stops at the first difference.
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
		if (getClass() != obj.getClass()) 
		{
			return false;
		}
		DatabaseInfo c = (DatabaseInfo) obj;
			if (!CompareUtils.equals(getDAPName(), c.getDAPName())) 
			{
				return false;
			}
			if (!CompareUtils.equals(getDBMSName(), c.getDBMSName())) 
			{
				return false;
			}
			if (!CompareUtils.equals(getDBMSType(), c.getDBMSType())) 
			{
				return false;
			}
			if (!CompareUtils.equals(getDBMSRole(), c.getDBMSRole())) 
			{
				return false;
			}
		return true;
	}
}
