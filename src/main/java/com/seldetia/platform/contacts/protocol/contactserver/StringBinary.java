/*
 * Holds one value that is either text or raw bytes, with at most one of them set: each non-default
 * constructor fills one, each setter clears the other, and loadFromXml resets both before reading.
 * toKVList and fromKVList convert to and from the plain value held in a key-value list. saveToXml
 * and loadFromXml use a node whose type attribute says which kind its text holds, with bytes in
 * Base64. equals and hashCode compare contents, arrays byte by byte.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.collections.UTFValue;
import com.seldetia.platform.commons.collections.util.Base64;
import com.seldetia.platform.commons.protocol.runtime.MessageTypeResolver;
import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.contacts.protocol.runtime.XmlSerializable;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/** Property that contains either string or binary value. */
public class StringBinary implements XmlSerializable
{

    private String stringValue = null;
    private byte[] binValue = null;
    
    public StringBinary()
    {
    }
    
    public StringBinary(String obj)
    {
        stringValue = obj;
    }

    public StringBinary(byte[] obj)
    {
        binValue = obj;
    }
    
    /**
     * Bytes are checked first, so they would win if both fields were set; an instance holding
     * neither gives null, like a null argument.
     */
    public static Object toKVList(StringBinary sb)
    {
        if (sb == null)
        {
            return null;
        }
        if (sb.binValue != null)
        {
            return sb.binValue;
        }
        if (sb.stringValue != null)
        {
            return sb.stringValue;
        }
        return null;
    }

    /**
     * Accepts a String, a UTFValue wrapped through its getValue(), or a byte[]. null maps to null,
     * and any other type, such as an Integer, throws IllegalArgumentException.
     */
    public static StringBinary fromKVList(Object obj)
    {
        if (obj instanceof String)
        {
            return new StringBinary((String)obj);
        }
        if (obj instanceof UTFValue)
        {
            return new StringBinary(((UTFValue)obj).getValue());
        }
        if (obj instanceof byte[])
        {
            return new StringBinary((byte[])obj);
        }
        if (obj != null)
        {
            throw new java.lang.IllegalArgumentException("Incorrect value type. String or binary are possible only.");
        }
        return null;
    }

    /**
     * ident is ignored. Text is returned unchanged. Bytes become two-digit lowercase hex, with a
     * new line, a tab and two spaces before each run of 20, so bytes 10 and -1 give "\n\t   0x0a
     * 0xff".
     */
    public String toString(int ident)
    {
        if (stringValue != null)
        {
            return stringValue;
        }
        if (binValue != null)
        {
            final StringBuilder buf = new StringBuilder();
            final int len = binValue.length;
            for (int i = 0; i < len; ++i)
            {
                if (i % 20 == 0)
                {
                    buf.append("\n\t  ");
                }
                buf.append(" 0x");
                // Masking with 0xff turns -1 into 255, which prints as ff rather than the
                // sign-extended ffffffff.
                String hs = Integer.toHexString(binValue[i] & 0xff);
                if (hs.length() < 2)
                { 
                    buf.append("0"); 
                }
                buf.append(hs);
            }
            return buf.toString();
        }
        return "<null>";
    }

    @Override
    public String toString()
    {
        return toString(0);
    }

    public String getStringValue()
    {
        return stringValue;
    }
    
    public void setStringValue(String value)
    {
        stringValue = value;
        binValue = null;
    }
    
    public byte[] getBinaryValue()
    {
        return binValue;
    }
    
    public void setBinValue(byte[] value)
    {
        binValue = value;
        stringValue = null;
    }
    
    /**
     * XORs the class hash with either the string's hash or each byte's value. Since XOR ignores
     * order and cancels equal pairs, {1,2} and {2,1} hash alike and {5,5} hashes like an empty
     * array; equals still tells these apart.
     */
    @Override public int hashCode()
    {
        int n = this.getClass().hashCode();
        if (stringValue != null)
        {
            n ^= stringValue.hashCode();
        }
        else if (binValue != null)
        {
            for (int i = 0; i < binValue.length; i++)
            {
                n ^= ((Byte)binValue[i]).hashCode();
            }
        }
        return n;
    }
    
    /**
     * Needs the exact same class and matches each field on its own: both null, or both set with
     * equal content, with arrays compared element by element.
     */
    @Override public boolean equals(Object obj)
    {
        if (obj == null || !obj.getClass().equals(this.getClass()))
        {
            return false;
        }
        StringBinary sb = (StringBinary)obj;
        if (stringValue != null)
        {
            if (sb.stringValue == null || !stringValue.equals(sb.stringValue))
            {
                return false;
            }
        }
        else if (sb.stringValue != null)
        {
            return false;
        }
        if (binValue != null)
        {
            if (sb.binValue == null || binValue.length != sb.binValue.length)
            {
                return false;
            }
            for (int i = 0; i < binValue.length; i++)
            {
                if (binValue[i] != sb.binValue[i])
                {
                    return false;
                }
            }
        }
        else if (sb.binValue != null)
        {
            return false;
        }
        return true;
    }

    /**
     * Bytes take precedence. When neither field is set, nothing is written, neither attribute nor
     * text, and no exception is raised.
     */
    public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException
    {
        final Document doc = node.getOwnerDocument();
        if (this.binValue != null)
        {
            final org.w3c.dom.Attr attr = doc.createAttribute("type"); 
            attr.setValue("binary");
            node.getAttributes().setNamedItem(attr);
            
            node.appendChild(doc.createTextNode(new String(Base64.encodeBase64(this.binValue))));
        }
        else if (this.stringValue != null)
        {
            final org.w3c.dom.Attr attr = doc.createAttribute("type"); 
            attr.setValue("string");
            node.getAttributes().setNamedItem(attr);
            
            node.appendChild(doc.createTextNode(stringValue));
        }
    }
    
    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException
    {
        // Clearing first means that a missing or unrecognised type attribute leaves the instance
        // empty when the CodecException is thrown.
        this.binValue = null;
        this.stringValue = null;
        
        final org.w3c.dom.Attr type = (org.w3c.dom.Attr)node.getAttributes().getNamedItem("type");
        if (type == null)
        {
            throw new CodecException("StringBinary property does not contain type attribute.");
        }
        final String sType = type.getValue();
        if (MessageTypeResolver.isBinary(sType))
        {
            this.binValue = Base64.decodeBase64(node.getTextContent().getBytes());
        }
        else if (MessageTypeResolver.isString(sType))
        {
            this.stringValue = node.getTextContent();
        }
        else
        {
            throw new CodecException("StringBinary property has wrong value type ('" + sType + "') only 'binary' or 'string' is allowed.");
        }
    }
    
}
