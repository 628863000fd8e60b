/*
 * Represents the attributes of an inbound e-mail entity and declares no fields of its own. XML
 * save and load therefore do nothing, including for any state held in BaseEntityAttributes. It
 * prints as an empty brace block, and every instance equals every other, with one shared hash.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.contacts.protocol.runtime.XmlSerializable;

import org.w3c.dom.Node;

/**
 * Attributes of an inbound e-mail entity. It has no properties of its own here.
 */
public final class EmailInEntityAttributes extends BaseEntityAttributes implements XmlSerializable, Printable {

    public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
    }

    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
    }

    public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
        StringBuilder sb = new StringBuilder(getClass().getName());
        sb.append(" {\n");
        StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
        sb.append(ident_txt).append("}");
        // The output is only the class name followed by empty braces, whatever the indent.
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int hashCode = EmailInEntityAttributes.class.hashCode();
        // The class hash alone, the same value for every instance, which keeps it consistent with
        // equals.
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Any two instances of this final class are equal, whatever state BaseEntityAttributes
        // holds.
        return true;
    }
}
