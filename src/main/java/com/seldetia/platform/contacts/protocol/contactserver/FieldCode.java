/*
 * Holds four optional string fields of a field code and moves them between this object and a DOM
 * element through a UCSCustomCodec, with saveToXml writing one child element per non-null field
 * and loadFromXml reading those children back by element name. toString renders the same fields
 * for logs, masking any field the protocol's hidden-attribute set lists. equals and hashCode both
 * use all four fields.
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

public final class FieldCode extends AbstractPrintable implements XmlSerializable,Printable {

    /**
     * Paired with PROTOCOL_NAME as the key for the hidden-attribute lookup in toString.
     */
    private final static String NAME = "FieldCode";
    private final static String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

    /**
     * Each field stays null until set or loaded, and null means absent both in the XML output and
     * in toString.
     */
    private String _TheId;
    private String _TheName;
    private String _Value;
    private String _Comment;


    public String getTheId() {
        return _TheId;
    }

    public void setTheId(String value) {
        _TheId = value;
    }

    public String getTheName() {
        return _TheName;
    }

    public void setTheName(String value) {
        _TheName = value;
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public String getComment() {
        return _Comment;
    }

    public void setComment(String value) {
        _Comment = value;
    }



	public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		// The owner document is needed because new elements can only be created through the
		// Document, not through the node itself.
		Document doc = node.getOwnerDocument();

		Object val = getTheId();
		if (val != null) {
			// The child is created in the parent node's namespace, so all written elements share
			// it; the codec then fills the element with the value. Fields are written in the fixed
			// order TheId, TheName, Value, Comment.
			custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "TheId")));
		}
		
		val = getTheName();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "TheName")));
		}
		
		val = getValue();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Value")));
		}
		
		val = getComment();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Comment")));
		}
		
	}

  
	
public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {

    // Only direct children are visited; nested descendants are never read.
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {

        String childName = child.getNodeName();

        // Names are matched exactly, so unrecognised children, including whitespace text nodes
        // named "#text", are skipped. A repeated element overwrites the earlier value, and a
        // missing element leaves the current field value untouched rather than resetting it to
        // null.
        if (childName.equals("TheId")) {
            setTheId((String) custCodec.xmlToObject(child, String.class));
        } else if (childName.equals("TheName")) {
            setTheName((String) custCodec.xmlToObject(child, String.class));
        } else if (childName.equals("Value")) {
            setValue((String) custCodec.xmlToObject(child, String.class));
        } else if (childName.equals("Comment")) {
            setComment((String) custCodec.xmlToObject(child, String.class));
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
        // A null set means no field is masked.
        LogHiddenAttributes.AttributeSet atrSet =ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);

        val = getTheId();
        if (val != null) {
            // When the hidden-attribute set lists this field, SUPRESSED is printed in place of the
            // real value; nested values are rendered one indent level deeper.
            sb.append(ident_txt).append("  TheId = ").
                    append(toString(
                            (atrSet!=null && atrSet.contains("TheId"))? SUPRESSED:val,
                            indent+1,hideAllowed,truncateLargeData
                    )).append("\n");
        }
        val = getTheName();
        if (val != null) {
            sb.append(ident_txt).append("  TheName = ").
                    append(toString(
                            (atrSet!=null && atrSet.contains("TheName"))? SUPRESSED:val,
                            indent+1,hideAllowed,truncateLargeData
                    )).append("\n");
        }
        val = getValue();
        if (val != null) {
            sb.append(ident_txt).append("  Value = ").
                    append(toString(
                            (atrSet!=null && atrSet.contains("Value"))? SUPRESSED:val,
                            indent+1,hideAllowed,truncateLargeData
                    )).append("\n");
        }
        val = getComment();
        if (val != null) {
            sb.append(ident_txt).append("  Comment = ").
                    append(toString(
                            (atrSet!=null && atrSet.contains("Comment"))? SUPRESSED:val,
                            indent+1,hideAllowed,truncateLargeData
                    )).append("\n");
        }
        // The closing brace uses the caller's indent so nested output lines up with its opening
        // field line.
        sb.append(ident_txt).append("}");
        return sb.toString();
    }

    



    @Override
    public int hashCode() {
        // The class hash seeds the result and each field is folded in as h*31+fieldHash in fixed
        // order, giving (((seed*31+id)*31+name)*31+value)*31+comment, with int overflow wrapping
        // silently.
        int hashCode = this.getClass().hashCode();

        hashCode = (hashCode * 31) + CompareUtils.hashCode(getTheId());
	hashCode = (hashCode * 31) + CompareUtils.hashCode(getTheName());
	hashCode = (hashCode * 31) + CompareUtils.hashCode(getValue());
	hashCode = (hashCode * 31) + CompareUtils.hashCode(getComment());

        return hashCode;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required; since the class is final this gives the same result as
        // an instanceof test.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        FieldCode c = (FieldCode)obj;

        // The same four fields as hashCode are compared, so two equal objects produce the same
        // hash.
        if (!CompareUtils.equals(this.getTheId(), c.getTheId())) {
            return false;
        }
        if (!CompareUtils.equals(this.getTheName(), c.getTheName())) {
            return false;
        }
        if (!CompareUtils.equals(this.getValue(), c.getValue())) {
            return false;
        }
        if (!CompareUtils.equals(this.getComment(), c.getComment())) {
            return false;
        }

        return true;
    }
}
