/*
 * Describes one indexed field by name plus two optional Boolean flags, and converts it to and from
 * a DOM element through a UCSCustomCodec. saveToXml emits one child element per non-null field,
 * loadFromXml reads them back by element name, toString prints them for logs with per-field
 * masking driven by the protocol's hidden-attribute set, and equals and hashCode use all three
 * fields.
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

public final class FieldData extends AbstractPrintable implements XmlSerializable,Printable {

    /**
     * Together with PROTOCOL_NAME, the key under which toString looks up which fields to mask.
     */
    private final static String NAME = "FieldData";
    private final static String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

    private String _FieldName;
    /**
     * Boolean objects rather than primitives, so null can mean "not sent", as opposed to an
     * explicit false.
     */
    private Boolean _IsSearchable;
    private Boolean _IsStored;





    public String getFieldName() {
        return _FieldName;
    }

    public void setFieldName(String value) {
        _FieldName = value;
    }

    public Boolean getIsSearchable() {
        return _IsSearchable;
    }

    public void setIsSearchable(Boolean value) {
        _IsSearchable = value;
    }

    public Boolean getIsStored() {
        return _IsStored;
    }

    public void setIsStored(Boolean value) {
        _IsStored = value;
    }



	public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		// New child elements can only be created through the owning Document.
		Document doc = node.getOwnerDocument();

		Object val = getFieldName();
		if (val != null) {
			// Each child is created in the parent's namespace; a null field writes no element at
			// all. The order is FieldName, IsSearchable, IsStored.
			custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "FieldName")));
		}
		
		val = getIsSearchable();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "IsSearchable")));
		}
		
		val = getIsStored();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "IsStored")));
		}
		
	}

  
	
public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {

    // Only direct children are read.
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {

        String childName = child.getNodeName();

        // Exact name matching skips text nodes and unknown elements; a repeated element keeps its
        // last value, and a missing one leaves the field as it was.
        if (childName.equals("FieldName")) {
            setFieldName((String) custCodec.xmlToObject(child, String.class));
        } else if (childName.equals("IsSearchable")) {
            // The flags are decoded with Boolean.class, so the codec decides how the element text
            // becomes a Boolean.
            setIsSearchable((Boolean) custCodec.xmlToObject(child, Boolean.class));
        } else if (childName.equals("IsStored")) {
            setIsStored((Boolean) custCodec.xmlToObject(child, Boolean.class));
        }
    }
}
    

    /**
     * Provides the string representation for the message
     *
     * @param indent a number of starting indents
     * @param hideAllowed  indicates whether marked as hidden message attributes should be omitted or presented as *** ***
     * @param truncateLargeData 	indicates whether large data should be presented as XX.. [Size=NNNN]
     * @return a string represenation of the message
     */
    public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
        StringBuilder sb = new StringBuilder(this.getClass().getName());
        sb.append(" {\n");
        StringBuilder ident_txt = createIndent(indent);
        Object val;
        // Null here means nothing is masked.
        LogHiddenAttributes.AttributeSet atrSet =ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);

        val = getFieldName();
        if (val != null) {
            // A field listed in the hidden-attribute set prints SUPRESSED instead of its value.
            sb.append(ident_txt).append("  FieldName = ").
                    append(toString(
                            (atrSet!=null && atrSet.contains("FieldName"))? SUPRESSED:val,
                            indent+1,hideAllowed,truncateLargeData
                    )).append("\n");
        }
        val = getIsSearchable();
        if (val != null) {
            sb.append(ident_txt).append("  IsSearchable = ").
                    append(toString(
                            (atrSet!=null && atrSet.contains("IsSearchable"))? SUPRESSED:val,
                            indent+1,hideAllowed,truncateLargeData
                    )).append("\n");
        }
        val = getIsStored();
        if (val != null) {
            sb.append(ident_txt).append("  IsStored = ").
                    append(toString(
                            (atrSet!=null && atrSet.contains("IsStored"))? SUPRESSED:val,
                            indent+1,hideAllowed,truncateLargeData
                    )).append("\n");
        }
        sb.append(ident_txt).append("}");
        return sb.toString();
    }

    



    @Override
    public int hashCode() {
        // Computed as ((seed*31+name)*31+searchable)*31+stored, where seed is the class hash; int
        // overflow wraps.
        int hashCode = this.getClass().hashCode();

        hashCode = (hashCode * 31) + CompareUtils.hashCode(getFieldName());
	hashCode = (hashCode * 31) + CompareUtils.hashCode(getIsSearchable());
	hashCode = (hashCode * 31) + CompareUtils.hashCode(getIsStored());

        return hashCode;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match; equivalent to instanceof here because the class is final.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        FieldData c = (FieldData)obj;

        // Compares the same three fields used by hashCode, keeping the two methods consistent.
        if (!CompareUtils.equals(this.getFieldName(), c.getFieldName())) {
            return false;
        }
        if (!CompareUtils.equals(this.getIsSearchable(), c.getIsSearchable())) {
            return false;
        }
        if (!CompareUtils.equals(this.getIsStored(), c.getIsStored())) {
            return false;
        }


        return true;
    }
}
