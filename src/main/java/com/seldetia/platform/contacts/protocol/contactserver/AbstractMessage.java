/*
 * Common base for contact-server messages: it keeps the protocol id and endpoint in fields and
 * stores the reference id and requestor info as ordinary message attributes. It also pairs each
 * message with a lazy parser, so attributes can be decoded on first access. getMessageAttribute
 * asks the parser only for attributes still missing from the attribute map. The toString variants
 * print every attribute, then the compounds, then a placeholder for each attribute the parser
 * still holds unparsed. Printable values are nested one indent deeper, and attributes listed as
 * hidden for this protocol and message name are suppressed.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.collections.util.Hex;
import com.seldetia.platform.commons.protocol.DataObject;
import com.seldetia.platform.commons.protocol.Endpoint;
import com.seldetia.platform.commons.protocol.EndpointSupport;
import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.ProtocolDescription;
import com.seldetia.platform.commons.protocol.ProtocolDescriptionSupport;
import com.seldetia.platform.commons.protocol.Referenceable;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.CodecLazyParser;
import com.seldetia.platform.commons.protocol.runtime.DataSupport;
import com.seldetia.platform.commons.protocol.runtime.LogHiddenAttributes;
import com.seldetia.platform.commons.protocol.runtime.MetaData;
import com.seldetia.platform.commons.protocol.runtime.ToStringHelper;
import com.seldetia.platform.commons.protocol.runtime.UpdatableProtocolId;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfoSupport;

import java.util.List;

/**
 * Base class for custom messages.
 */
public abstract class AbstractMessage extends Message implements ProtocolDescriptionSupport, UpdatableProtocolId,
		Referenceable, DataSupport, EndpointSupport, Printable, ContactServerMessage, RequestorInfoSupport {
	/**
	 * Kept in a field rather than in attributes, so it is not part of the attribute map and
	 * toString does not print it.
	 */
	private int protId;
	private Endpoint endpoint = null;
	/**
	 * Built around this message and shared by getMessageAttribute and toString, which lists
	 * whatever it has not parsed yet.
	 */
	private final CodecLazyParser lazyParser = new CodecLazyParser(this);

	protected AbstractMessage(int id, String name) {
		// Messages built this way use the contact-server protocol description.
		this(id, name, ContactServerProtocolFactory.PROTOCOL_DESCRIPTION);
	}

	protected AbstractMessage(int id, String name, ProtocolDescription description) {
		super(id, name, description);
	}

	public abstract String getMethodKey();
	public abstract String getService();
	public abstract String getMethod();
	public abstract String getMessageCategory();
	public abstract Message createEspMessage();

	public CodecLazyParser getLazyParser () {
		return lazyParser;
	}

	/**
	 * Returns the attribute, parsing it lazily first if it has not been parsed yet.
	 */
	@Override
	public Object getMessageAttribute(String index) {
		// Only an attribute that is absent from the map and still known to the parser triggers
		// parsing; an attribute already present is returned directly.
		if (attributes().get(index) == null && lazyParser.hasAttribute(index))
			lazyParser.parse(index);
		return attributes().get(index);
	}

	/**
	 * {@inheritDoc}
	 */
	public int getProtocolId() {
		return this.protId;
	}

	/**
	 * {@inheritDoc}
	 */
	public Endpoint getEndpoint() {
		return this.endpoint;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEndpoint(Endpoint endpoint) {
		this.endpoint = endpoint;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setProtocolId(int protocolId) {
		this.protId = protocolId;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object retreiveReference() {
		// The reference id is an ordinary attribute under REF_ID_KEY, so it is printed and encoded
		// with the rest.
		return attributes().get(REF_ID_KEY);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateReference(Object reference) {
		attributes().put(REF_ID_KEY, reference);
	}

	/**
	 * {@inheritDoc}
	 */
	public Integer getReferenceId() {
		// updateReference accepts any object, but this cast throws ClassCastException if the
		// stored reference is not an Integer.
		return (Integer) retreiveReference();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setReferenceId(Integer referenceId) {
		updateReference(referenceId);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setReferenceId(int referenceId) {
		setReferenceId(new Integer(referenceId));
	}

	/**
	 * {@inheritDoc}
	 */
	public RequestorInfo getRequestorInfo() {
		// Stored as a plain attribute under the key RequestorInfo, so it is printed along with the
		// other attributes.
		return (RequestorInfo) attributes().get("RequestorInfo");
	}

	/**
	 * {@inheritDoc}
	 */
	public void setRequestorInfo(RequestorInfo requestorInfo) {
		attributes().put("RequestorInfo", requestorInfo);
	}

	/**
	 * Custom packagers for this message; none by default, subclasses may override.
	 */
	public List getCustomPackagers(){
		return null;
	}

	protected static final String REF_ID_KEY = "ReferenceId";

	/**
	 * Log or print support
	 */
	@Override
	public String toString() {
		// Prints at top level with hide and truncate both true.
		return toString(0, true, true);
	}

	/**
	 * Log or print support
	 */
	public String toString(boolean hide, boolean truncate) {
		return toString(0, hide, truncate);
	}

	/**
	 * Log or print support
	 */
	protected String toString(int indent, boolean hide, boolean truncate) {
		StringBuilder buffer = new StringBuilder(getClass().getName());
		buffer.append(":\n");
		StringBuilder indentElement = AbstractPrintable.createIndent(indent);
		MetaData metadata = getMetaData();
		String name = null;
		String protocolName = null;
		if (metadata != null) {
			name = metadata.getName();
		}
		ProtocolDescription description = getProtocolDescription();
		if (description != null) {
			protocolName = description.getProtocolName();
		}
		LogHiddenAttributes.AttributeSet atrSet = null;
		// The hidden set is looked up only when both the metadata name and the protocol name
		// exist; otherwise nothing at this level is suppressed. The set applies to attributes, not
		// compounds, whatever hide is. hide and truncate are passed on to nested DataObject
		// values, and truncate also goes to byte arrays.
		if (protocolName != null && name != null) {
			atrSet = ToStringHelper.getHiddenAttributes(protocolName, name);
		}
		// Reads attributes() directly rather than through getMessageAttribute, so printing never
		// triggers lazy parsing; unparsed attributes appear in the last loop instead.
		for (Object entryKey : attributes().keySet()) {
			buffer.append(indentElement).append(entryKey).append(" = ");
			if (atrSet != null && atrSet.contains(entryKey.toString())) buffer.append("[output suppressed]");
			else {
				Object entryVal = attributes().get(entryKey);
				if (entryVal instanceof DataObject) {
					buffer.append(((DataObject) entryVal).toString(hide, truncate));
				} else if (entryVal instanceof Printable) {
					buffer.append(((Printable) entryVal).toString(indent + 1));
				} else if (entryVal instanceof byte[]) {
					Hex.appendBytesStr(buffer, (byte[]) entryVal, truncate);
				} else
					buffer.append(entryVal);
			}
			buffer.append("\n");
		}
		for (Object entryKey : getCompounds().keySet()) {
			buffer.append(indentElement).append(entryKey).append(" = ");
			{
				Object entryVal = getCompounds().get(entryKey);
				if (entryVal instanceof DataObject) {
					buffer.append(((DataObject) entryVal).toString(hide, truncate));
				} else if (entryVal instanceof Printable) {
					buffer.append(((Printable) entryVal).toString(indent + 1));
				} else
					buffer.append(entryVal);
			}
			buffer.append("\n");
		}
		for (String sAttr : this.lazyParser.getNotParsed()) {
			AttributeDescription ad = this.lazyParser.getAttributeDescription(sAttr);
			buffer.append(indentElement).append(ad.getName()).append(" = <attribute is not parsed>\n");
		}
		return buffer.toString();
	}

	/**
	 * Log or print support
	 */
	@Override
	public String toString(int ident) {
		return toString(ident, true, true);
	}

}
