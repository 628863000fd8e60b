/*
 * Carries four nullable phone-call fields, Duration, Outcome, PhoneNumber and TConnectionId, and
 * converts them to and from XML child elements, an indented log string, and equality and hash
 * values. Every setter also reports to the shared nullManager whether the field was set to null,
 * so an explicit null can be told apart from a field never set. saveToXml writes that record as a
 * NullAttributes element, loadFromXml replays it by nulling each named property, and toString
 * prints <null> only for recorded fields.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.protocol.runtime.LogHiddenAttributes;
import com.seldetia.platform.commons.protocol.runtime.ToStringHelper;
import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;
import com.seldetia.platform.commons.util.CompareUtils;
import com.seldetia.platform.contacts.protocol.contactserver.runtime.ContactServerBinding;
import com.seldetia.platform.contacts.protocol.contactserver.runtime.NullAttributesManager;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.contacts.protocol.runtime.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class PhoneCallEntityAttributes extends BaseEntityAttributes implements XmlSerializable, Printable, INullableAttributes {

 private static final String NAME = "PhoneCallEntityAttributes";
 private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();
 /**
  * Shared by the setters, the XML methods, toString, equals and hashCode; it is the only place an
  * explicit null is remembered, since an explicitly nulled field and an unset field both hold
  * null.
  */
 NullAttributesManager nullManager = new NullAttributesManager();
	public String[] getNullAttributes() {
		return nullManager.getNullAttributes();
	}
	/**
	 * Replaces the whole recorded set through nullManager without touching the fields, so
	 * afterwards the record and the getters can disagree.
	 */
	public void setNullAttributes(String[] value) {
		nullManager.set(value);
	}

	private Integer _Duration;

	/**
	 * Gets the value of the Duration property. This property is nullable.
	 */
	public Integer getDuration() {
		return _Duration;
	}

	/**
	 * Sets the value of the Duration property. This property is nullable.
	 */
	public void setDuration(Integer value) {
		_Duration = value;
		// Passes true only for null, so setDuration(null) marks Duration as explicitly null while
		// any number passes false.
		nullManager.setValueFor("Duration", value == null);
	}
	private String _Outcome;

	/**
	 * Gets the value of the Outcome property. This property is nullable.
	 */
	public String getOutcome() {
		return _Outcome;
	}

	/**
	 * Sets the value of the Outcome property. This property is nullable.
	 */
	public void setOutcome(String value) {
		_Outcome = value;
		nullManager.setValueFor("Outcome", value == null);
	}
	private String _PhoneNumber;

	/**
	 * Gets the value of the PhoneNumber property. This property is nullable.
	 */
	public String getPhoneNumber() {
		return _PhoneNumber;
	}

	/**
	 * Sets the value of the PhoneNumber property. This property is nullable.
	 */
	public void setPhoneNumber(String value) {
		_PhoneNumber = value;
		nullManager.setValueFor("PhoneNumber", value == null);
	}
	private String _TConnectionId;

	/**
	 * Gets the value of the TConnectionId property. This property is nullable.
	 */
	public String getTConnectionId() {
		return _TConnectionId;
	}

	/**
	 * Sets the value of the TConnectionId property. This property is nullable.
	 */
	public void setTConnectionId(String value) {
		_TConnectionId = value;
		nullManager.setValueFor("TConnectionId", value == null);
	}

	 @Override
	 public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		Document doc = node.getOwnerDocument();
        Object val;
        val = getDuration();
		// Fields go out in a fixed order, each as a child in the parent's namespace; a null field
		// writes no element here and appears only through NullAttributes below.
		if (val != null) custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Duration")));
		val = getOutcome();
		if (val != null) custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Outcome")));
		val = getPhoneNumber();
		if (val != null) custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "PhoneNumber")));
		val = getTConnectionId();
		if (val != null) custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "TConnectionId")));
		if(nullManager.hasNullAttributes())
		{
			// Written last as a single string of names, which loadFromXml splits back apart on
			// commas.
			val = NullAttributesManager.prepareCommaSeparatedString(this.getNullAttributes());
	        custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "NullAttributes")));
		}

	 }

	 @Override
	 public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		// Children are matched by getNodeName, which includes any namespace prefix; unmatched
		// nodes such as whitespace text are skipped, a repeated element overwrites the earlier
		// one, and fields with no element keep their current values.
		for (Node child= node.getFirstChild(); child != null; child=child.getNextSibling()) {
		   String childName = child.getNodeName();
		   // Loading through the setters keeps nullManager in step with each decoded value.
		   if( childName.equals("Duration")) setDuration((Integer)custCodec.xmlToObject(child, Integer.class));
		   else if( childName.equals("Outcome")) setOutcome((String)custCodec.xmlToObject(child, String.class));
		   else if( childName.equals("PhoneNumber")) setPhoneNumber((String)custCodec.xmlToObject(child, String.class));
		   else if( childName.equals("TConnectionId")) setTConnectionId((String)custCodec.xmlToObject(child, String.class));
		   else if( childName.equals("NullAttributes"))
		   {
			String attributesNames = child.getTextContent();
        	// The regex also drops spaces around commas, so "Duration , Outcome" yields Duration
        	// and Outcome.
        	String[] names = attributesNames.split("\\s*,\\s*");
        	for(String name : names)
        	{
        		// A name that setProperty rejects stops the load with CodecException; fields
        		// already set earlier in the loop stay set.
        		if (!ContactServerBinding.setProperty(this, name, null))
        			throw new CodecException("invalid null attribute name " + name);
        	}

		   }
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
    	// May be null when nothing is hidden for this type; a listed field prints SUPRESSED in
    	// place of its value.
    	LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
		Object val;

        val = this.getDuration();
		// A non-null value prints, or SUPRESSED if hidden; a null value prints <null> only when
		// nullManager recorded it as explicitly null, otherwise no line at all.
		if (val != null)
			sb.append(ident_txt).append("  Duration = ").append(toString((atrSet!= null && atrSet.contains("Duration"))? SUPRESSED:val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
		else { if (nullManager.isNull("Duration")) sb.append(ident_txt).append("  Duration = <null>\n");}

        val = this.getOutcome();
		if (val != null)
			sb.append(ident_txt).append("  Outcome = ").append(toString((atrSet!= null && atrSet.contains("Outcome"))? SUPRESSED:val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
		else { if (nullManager.isNull("Outcome")) sb.append(ident_txt).append("  Outcome = <null>\n");}

        val = this.getPhoneNumber();
		if (val != null)
			sb.append(ident_txt).append("  PhoneNumber = ").append(toString((atrSet!= null && atrSet.contains("PhoneNumber"))? SUPRESSED:val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
		else { if (nullManager.isNull("PhoneNumber")) sb.append(ident_txt).append("  PhoneNumber = <null>\n");}

        val = this.getTConnectionId();
		if (val != null)
			sb.append(ident_txt).append("  TConnectionId = ").append(toString((atrSet!= null && atrSet.contains("TConnectionId"))? SUPRESSED:val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
		else { if (nullManager.isNull("TConnectionId")) sb.append(ident_txt).append("  TConnectionId = <null>\n");}
	   if(nullManager.hasNullAttributes())
	   {
		   val = NullAttributesManager.prepareCommaSeparatedString(this.getNullAttributes());
		   // The null-attribute list follows the field lines, before the closing brace.
		   sb.append(ident_txt).append("NullAttributes: " + val);
	   }
        	   
    	sb.append(ident_txt).append("}");
    	return sb.toString();
    	}

	 @Override
     public int hashCode()
	 {
		// Seeded with the Class object's identity hash, so results differ between JVM runs and
		// should not be stored; each field then folds in as hash * 31 + fieldHash, so reordering
		// these lines changes the value.
		int hashCode = PhoneCallEntityAttributes.class.hashCode();
		hashCode = hashCode * 31 + CompareUtils.hashCode(this.getDuration());
		hashCode = hashCode * 31 + CompareUtils.hashCode(this.getOutcome());
		hashCode = hashCode * 31 + CompareUtils.hashCode(this.getPhoneNumber());
		hashCode = hashCode * 31 + CompareUtils.hashCode(this.getTConnectionId());
		// The null record counts here and in equals, so equal field values alone do not make two
		// objects equal.
		hashCode = hashCode * 31 + CompareUtils.hashCode(this.getNullAttributes());
		return hashCode;
	 }
    
	 @Override
	 public boolean equals(Object obj)
	 {
		if (obj == this) return true;
		if (obj == null) return false;
		if (this.getClass() != obj.getClass()) return false;
	
		PhoneCallEntityAttributes c = (PhoneCallEntityAttributes)obj;
		if (!CompareUtils.equals(this.getDuration(), c.getDuration())) return false;
		if (!CompareUtils.equals(this.getOutcome(), c.getOutcome())) return false;
		if (!CompareUtils.equals(this.getPhoneNumber(), c.getPhoneNumber())) return false;
		if (!CompareUtils.equals(this.getTConnectionId(), c.getTConnectionId())) return false;
		if (!CompareUtils.equals(this.getNullAttributes(), c.getNullAttributes())) return false;

		return true;
	 }
}
