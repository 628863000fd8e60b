/*
 * Holds one value that is either text or an Integer, with at most one set: constructors fill one,
 * setters clear the other, and loadFromXml resets both. Its methods follow StringBinary's pattern:
 * key-value conversion, XML with a type attribute of int or string, and content-based equals and
 * hashCode. Unlike StringBinary, saveToXml refuses an instance with no value.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.collections.UTFValue;
import com.seldetia.platform.commons.protocol.runtime.MessageTypeResolver;
import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.contacts.protocol.runtime.XmlSerializable;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/** Property that contains either string or integer value. */
public class StringInteger implements XmlSerializable
{

    private String stringValue = null;
    private Integer intValue = null;
    
    public StringInteger()
    {
    }
                      
    public StringInteger(String obj)
    {
        stringValue = obj;
    }

    public StringInteger(Integer obj)
    {
        intValue = obj;
    }
    
    /**
     * The integer is checked first, so it would win if both fields were set; an instance holding
     * neither gives null.
     */
    public static Object toKVList(StringInteger si)
    {
        if (si == null)
        {
            return null;
        }
        if (si.intValue != null) 
        {
            return si.intValue;
        }
        if (si.stringValue != null)
        {
            return si.stringValue;
        }
        return null;
    }

    /**
     * Accepts a String, a UTFValue wrapped through its getValue(), or an Integer. A Long or any
     * other non-null type throws IllegalArgumentException, and null maps to null.
     */
    public static StringInteger fromKVList(Object obj)
    {
        if (obj instanceof String)
        {
            return new StringInteger((String)obj);
        }
        if (obj instanceof UTFValue)
        {
            return new StringInteger(((UTFValue)obj).getValue());
        }
        if (obj instanceof Integer)
        {
            return new StringInteger((Integer)obj);
        }
        if (obj != null)
        {
            throw new java.lang.IllegalArgumentException("Incorrect value type. String or Integer are possible only.");
        }
        return null;
    }

    /**
     * ident is ignored; an integer 42 renders as "42", and an instance with neither field set
     * renders as "<null>".
     */
    public String toString(int ident)
    {
        if (stringValue != null)
        {
            return stringValue;
        }
        if (intValue != null)
        {
            return intValue.toString();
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
        intValue = null;
    }

    public Integer getIntegerValue()
    {
        return intValue;
    }

    public void setIntegerValue(Integer value)
    {
        intValue = value;
        stringValue = null;
    }
    
    /**
     * XORs the class hash with whichever field is set. This method checks the string first while
     * toKVList checks the integer first, but at most one field is ever set.
     */
    @Override public int hashCode()
    {
        int n = this.getClass().hashCode();
        if (stringValue != null)
        {
            n ^= stringValue.hashCode();
        }
        else
        if (intValue != null)
        {
            n ^= intValue.hashCode();
        }
        return n;
    }
    
    @Override public boolean equals(Object obj)
    {
        if (obj == null || !obj.getClass().equals(this.getClass()))
        {
            return false;
        }
        StringInteger si = (StringInteger)obj;
        if (stringValue != null)
        {
            if (si.stringValue == null || !stringValue.equals(si.stringValue))
            {
                return false;
            }
        }
        else if (si.stringValue != null)
        {
            return false;
        }
        if (intValue != null)
        {
            if (si.intValue == null || !intValue.equals(si.intValue))
            {
                return false;
            }
        }
        else if (si.intValue != null)
        {
            return false;
        }
        return true;
    }

    /**
     * Writes a type attribute and the value as text, so 42 becomes type="int" with text 42; an
     * instance with neither field set throws CodecException.
     */
    public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException
    {
        final Document doc = node.getOwnerDocument();
        if (this.intValue != null)
        {
            final org.w3c.dom.Attr attr = doc.createAttribute("type"); 
            attr.setValue("int");
            node.getAttributes().setNamedItem(attr);
            
            node.appendChild(doc.createTextNode(this.intValue.toString()));
        }
        else if (this.stringValue != null)
        {
            final org.w3c.dom.Attr attr = doc.createAttribute("type"); 
            attr.setValue("string");
            node.getAttributes().setNamedItem(attr);
            
            node.appendChild(doc.createTextNode(stringValue));
        }
        else
        {
            throw new CodecException("StringInteger property does not contain any value.");
        }
    }

    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException
    {
        // Clearing first means that a missing or unknown type attribute leaves the instance empty
        // when the CodecException is thrown.
        this.intValue = null;
        this.stringValue = null;
        
        final org.w3c.dom.Attr type = (org.w3c.dom.Attr)node.getAttributes().getNamedItem("type");
        if (type == null)
        {
            throw new CodecException("StringInteger property does not contain type attribute.");
        }
        final String sType = type.getValue();
        // new Integer parses the whole text, so surrounding whitespace or non-digits, as in " 7"
        // or "7a", raise NumberFormatException. That exception is not a CodecException and goes
        // straight to the caller, by which time both fields are already null.
        if (MessageTypeResolver.isInt(sType))
        {
            this.intValue = new Integer(node.getTextContent());
        }
        else if (MessageTypeResolver.isString(sType))
        {
            this.stringValue = node.getTextContent();
        }
        else
        {
            throw new CodecException("StringInteger property has wrong value type ('" + sType + "') only 'int' or 'string' is allowed.");
        }
    }
}
