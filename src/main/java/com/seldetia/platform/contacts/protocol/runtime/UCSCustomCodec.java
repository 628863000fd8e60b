/*
 * Converts contact-server attribute values to and from XML DOM nodes, and refuses to encode for a
 * live connection. encodeToXml and decodeFromXml handle a whole attribute, choosing a branch by
 * the value's runtime type or by a declared class. objectToXml and xmlToObject handle single
 * nested values; XmlSerializable types call back into them while saving or loading their fields.
 * List items carry their short class name, either as the element name or in a type attribute, and
 * classFromXmlName maps that name back to a class.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.GEnum;
import com.seldetia.platform.commons.PlatformException;
import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.util.Base64;
import com.seldetia.platform.commons.connection.MessageTransport;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.MessageTypeResolver;
import com.seldetia.platform.commons.protocol.runtime.codec.AttributeTypeCodec;
import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;
import com.seldetia.platform.commons.protocol.runtime.codec.CodecUtil;
import com.seldetia.platform.commons.protocol.runtime.codec.NoDataCodec;
import com.seldetia.platform.commons.protocol.runtime.codec.TKVCodec;
import com.seldetia.platform.commons.util.DomUtils;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractList;
import com.seldetia.platform.contacts.protocol.contactserver.BaseEntityAttributes;
import com.seldetia.platform.contacts.protocol.contactserver.BaseSearchCriteria;
import com.seldetia.platform.contacts.protocol.contactserver.NamedGEnum;
import com.seldetia.platform.contacts.protocol.contactserver.StringList;

import java.util.Date;
import java.util.List;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class UCSCustomCodec extends NoDataCodec implements AttributeTypeCodec
{
  /**
   * One shared instance handles every key-value collection nested in values, in both directions.
   */
  private TKVCodec tkvCodec = new TKVCodec();

  @Override
  public Object encodeForConnection(Object customTypeObject, String id, MessageTransport transport, Object transportState) throws PlatformException
  {
    throw new PlatformException("Codec is not designed to be used for connection");
  }

  @Override
  public Object decodeFromConnection(Object value, AttributeDescription attributeDescription) throws PlatformException
  {
    // Values from a connection pass through unchanged; only encoding toward a connection is
    // refused.
    return value;
  }

  @Override
  public void encodeToXml(Object customTypeObject, Result attributeElement) throws CodecException
  {
    // Branch order matters. Entity attributes and search criteria are tested before
    // XmlSerializable, so they always get a wrapper element named after their simple class, which
    // decoding reads to find the class. A value of no listed type writes nothing.
    if (customTypeObject instanceof BaseEntityAttributes) 
    {      
      // The cast means callers must pass a DOM-backed Result; its node is the attribute element
      // that receives the content.
      Node node = ((DOMResult)attributeElement).getNode();
      Document doc = node.getOwnerDocument();
      Node childNode = doc.createElementNS(node.getNamespaceURI(),
    		  		   customTypeObject.getClass().getSimpleName());
      node.appendChild(childNode);
      ((BaseEntityAttributes)customTypeObject).saveToXml(this, childNode);
    }
    else if (customTypeObject instanceof BaseSearchCriteria) 
    {
      Node node = ((DOMResult)attributeElement).getNode();
      Document doc = node.getOwnerDocument();
      String scName = customTypeObject.getClass().getSimpleName();
      Node childNode = doc.createElementNS(node.getNamespaceURI(), scName);
      node.appendChild(childNode);
      ((BaseSearchCriteria)customTypeObject).saveToXml(this, childNode);
    }
    else if (customTypeObject instanceof XmlSerializable) 
    {
      ((XmlSerializable)customTypeObject).saveToXml(this, ((DOMResult)attributeElement).getNode());
    }
    else if (customTypeObject instanceof List) 
    {
      // Each item becomes a child element. Search criteria are named after their class. Any other
      // item becomes an element named element whose type attribute holds the short class name; for
      // example, a String item gives <element type="String">.
      List lst = (List)customTypeObject;
      Node node = ((DOMResult)attributeElement).getNode();
      Document doc = node.getOwnerDocument();
      for (int i = 0; i < lst.size(); i++) {
    	  Object obj = lst.get(i);
    	  Element elem = null;
    	  if (obj instanceof BaseSearchCriteria)
    		  elem = doc.createElementNS(node.getNamespaceURI(),
    				          className4xml(obj.getClass()));
    	  else {
    		  elem = doc.createElementNS(node.getNamespaceURI(), "element");
    		  elem.setAttribute("type", className4xml(obj.getClass()));
    	  }
    	  node.appendChild(elem);
    	  objectToXml(obj, elem);
      }
    }
    else if (customTypeObject instanceof NamedGEnum) 
    {
      // Named enums are written by their long name, which decoding looks up again with
      // NamedGEnum.getValue.
      CodecUtil.appendText(((NamedGEnum)customTypeObject).getLongName(), attributeElement);
    }
    else if (customTypeObject instanceof Date)
    {
      CodecUtil.appendText(Converter.fromDateTime((Date)customTypeObject), attributeElement);
    }
  }

  @Override
  public Object decodeFromXml(Source attributeElement, AttributeDescription attributeDescription) throws CodecException
  {
    Element attrElement = CodecUtil.asElement(attributeElement);
    Class<?> cls = null;
    // An explicit type attribute takes priority over the declared value type. DOM getAttribute
    // returns an empty string when the attribute is absent, and the length check treats that as no
    // type.
    String typeName = attrElement.getAttribute("type");
    if (typeName != null && typeName.length() > 0)
    {
      try
      {
        cls = classFromXmlName(typeName);
      }
      catch (Exception exc)
      {
        throw new CodecException("Error creating list contaner", exc);
      }
    }
    // Without a type attribute, the metadata must supply the class; otherwise no branch can be
    // chosen.
    if (cls == null)
    {
      if (attributeDescription == null 
      || attributeDescription.getValueType() == null)
        throw new CodecException("No meta information for '" + attrElement.getNodeName() + "'");
      cls = attributeDescription.getValueType();
    }
    return decodeFromXml(attributeElement, cls);
  }
  
  protected Object decodeFromXml(Source attributeElement, @SuppressWarnings("rawtypes") Class cls) throws CodecException
  {
	Element attrElement = CodecUtil.asElement(attributeElement);  
	  
	// For entity attributes and search criteria, the real class comes from the name of the first
	// child, the wrapper that encodeToXml writes; the declared class only selects this path.
	if (BaseEntityAttributes.class.isAssignableFrom(cls)) { 
      // The wrapper must be the very first child node; whitespace text placed before it would be
      // read as the class name.
      Node chNode = attrElement.getFirstChild();
      String clName = chNode.getNodeName();
      try {
    	Class<?> chCls = classFromXmlName(clName);
        return xmlToObject(chNode, chCls);
      }
      catch (Exception exc) {
    	throw new CodecException("Error creating EntityAttributes class", exc);
      }
	}
    if (BaseSearchCriteria.class.isAssignableFrom(cls)) {
      Node chNode = attrElement.getFirstChild();
      String clName = chNode.getNodeName();
      try {
    	Class<?> chCls = classFromXmlName(clName);
        return xmlToObject(chNode, chCls);
      }
      catch (Exception exc) {
    	throw new CodecException("Error creating SearchCriteria class", exc);
      }
    }
    if (XmlSerializable.class.isAssignableFrom(cls)) {
      return xmlToObject(attrElement, cls);
    }
    // List classes need an accessible no-argument constructor, because an instance is created
    // reflectively and then filled from the child elements.
    if (List.class.isAssignableFrom(cls))
    {
      List lst = null;
      try
      {
        lst = (List)cls.getDeclaredConstructor().newInstance();
      }
      catch (Exception exc)
      {
        throw new CodecException("Error creating list contaner", exc);
      }
      
      Node child = null;
      if (attrElement.hasChildNodes()) {
        child = attrElement.getFirstChild();
        while (child != null) {
          // A child's class comes from its type attribute, or from its element name when that is
          // empty. This matches the two item shapes that encodeToXml writes. The cast requires
          // every child to be an element, so text nodes between items are not accepted.
          String type = ((Element)child).getAttribute("type");
          if (type == null || type.length() == 0) {
        	type = child.getNodeName();  
          }
          try {
            lst.add(xmlToObject(child, classFromXmlName(type)));
          }
          catch (ClassNotFoundException exc) {
        	throw new CodecException("Error creating list element", exc);
          }
          child = child.getNextSibling();
        }
      }
      return lst;
    }
    	
    // An unknown named-enum text is an error here, while xmlToObject returns whatever
    // NamedGEnum.getValue gives.
    if (NamedGEnum.class.isAssignableFrom(cls)) {
        String sval = DomUtils.getElementText(attrElement);
        NamedGEnum oval = NamedGEnum.getValue(cls, sval);
        if (oval != null) {
          return oval;
        }
        else {
          throw new CodecException("Wrong value for \"" + cls.getName() + "\" (\"" + sval + "\")");
        }
    }

    if (Date.class.isAssignableFrom(cls)) {
        String sval = DomUtils.getElementText(attrElement);
        try {
          return Converter.toDateTime(sval);
          }
        catch (Exception exc)
        { 
          throw new CodecException("Error parsing DateTime field value \"" + sval + "\"", exc);
        }
    }

    throw new CodecException("Unsupported object type: " +  cls);
  }

  /**
   * Decodes one nested value of a known class from a node's text or content, the inverse of
   * objectToXml. Integer and Boolean text must be decimal, otherwise NumberFormatException is
   * thrown without being wrapped in CodecException.
   */
  public Object xmlToObject(Node node, Class type) throws CodecException
  {
    String sval = node.getTextContent();

    if (Integer.class.equals(type)) {
        return Integer.valueOf(sval);
    }

    if (Boolean.class.equals(type)) {
        // Booleans are stored as 1 or 0; only 1 decodes to true, so 0 or 2 both give false.
        return Integer.parseInt(sval) == 1;
    }

    if (String.class.equals(type)) {
        return sval;
    }

    if (Date.class.equals(type)) {
        try {
          return Converter.toDateTime(sval);
          }
        catch (Exception exc)
        { 
          throw new CodecException("Error parsing DateTime field value \"" + sval + "\"", exc);
        }
    }

    if (byte[].class.equals(type)) {
        // Byte arrays travel as base64 text, matching the encoding that objectToXml writes.
        return Base64.decodeBase64(sval.getBytes());
    }

    // Named enums are tested before GEnum, so they are read by the long name that objectToXml
    // writes.
    if (NamedGEnum.class.isAssignableFrom(type)) {
        return NamedGEnum.getValue(type, sval);
    }

    if (GEnum.class.isAssignableFrom(type)) {
        return GEnum.getValue(type, sval);
    }
    if (KeyValueCollection.class.equals(type)) {
    	// The node itself, not its text, goes to the shared TKVCodec, with no attribute metadata.
    	return tkvCodec.decodeFromXml(new DOMSource(node), null);
    }
    if (XmlSerializable.class.isAssignableFrom(type))
    {
    	XmlSerializable ret = null;
	    try {
	      // Needs an accessible no-argument constructor; the new object then loads its own fields,
	      // calling back into this codec. Any failure, including one from loadFromXml, is wrapped
	      // in CodecException.
	      ret = (XmlSerializable)(type.getDeclaredConstructor().newInstance());
	      ret.loadFromXml(this, node);
	      return ret;
	    } catch (Exception exc) {
	        throw new CodecException("Type " + type + " is not supported. If it is a custom-type, it shall implement ICodec interface.", exc);
	    }
    }
    // AbstractList types are decoded by the class-based decodeFromXml, with this node as the
    // attribute element.
    if (AbstractList.class.isAssignableFrom(type)) {
    	return decodeFromXml(new DOMSource(node), type);
    }
    throw new CodecException("Type " + type + " is not supported. If it is a custom-type, it shall implement ICodec interface.");
  }

  /**
   * Writes one nested value into root as text or child elements, the inverse of xmlToObject. A
   * null value writes nothing, so the element stays empty.
   */
  public void objectToXml(Object obj, Element root) throws CodecException
  {
	if (obj == null) return;
	
	Document doc = root.getOwnerDocument();

    if (obj instanceof Integer) {
      root.appendChild(doc.createTextNode(obj.toString()));
      return;
    }

    if (obj instanceof Long) {
        root.appendChild(doc.createTextNode(obj.toString()));
        return;
    }

    if (obj instanceof String) {
        root.appendChild(doc.createTextNode((String)obj));
        return;
    }

    if (obj instanceof Boolean) {
        // Booleans are written as 1 or 0, the form that xmlToObject reads back.
        root.appendChild(doc.createTextNode(((Boolean)obj).booleanValue() ? "1" : "0"));
        return;
    }

    if (obj instanceof Date) {
        root.appendChild(doc.createTextNode(Converter.fromDateTime((Date)obj)));
        return;
    }

    if (obj instanceof byte[]) {
        root.appendChild(doc.createTextNode(new String(Base64.encodeBase64((byte[])obj))));
        return;
    }

    if (obj instanceof NamedGEnum) {
        root.appendChild(doc.createTextNode(((NamedGEnum)obj).getLongName()));
        return;
    }

    if (obj instanceof GEnum) {
        root.appendChild(doc.createTextNode(obj.toString()));
        return;
    }

    if (obj instanceof KeyValueCollection) { 
      tkvCodec.encodeToXml(obj, new DOMResult(root));
      return;
    }
    if (obj instanceof XmlSerializable) {
      ((XmlSerializable)obj).saveToXml(this, root);
      return;
    }
    // XmlSerializable is checked first, so an AbstractList that also implements it saves itself
    // instead of going through encodeToXml.
    if (obj instanceof AbstractList) {
      encodeToXml(obj, new DOMResult(root));
      return;
    }

    throw new CodecException("Type " + obj.getClass().getName() + " is not supported. If it is a custom-type, it shall implement ICodec interface.");
  }

  @Override
  public String getLogType()
  {
    return "list";
  }

  @Override
  public void appendLogValue(StringBuffer buf, Object customTypeObject, boolean truncate, boolean hide)
  {
    // Logging requires a StringList value; its toString text is appended as bytes, and CodecUtil
    // applies any truncation.
    StringList list = (StringList)customTypeObject;
    CodecUtil.appendBytesStr(buf, list.toString().getBytes(), truncate);
  }

  protected String className4xml(Class cls) {
	  String name = cls.getName();
	  // Keeps only the part after the last dot; for example, a.b.Criteria gives Criteria. A nested
	  // class keeps the Outer$Inner form that getName produces.
	  name = name.substring(name.lastIndexOf('.')+1);
	  return name;
  }  
  
  protected Class classFromXmlName(String name) throws ClassNotFoundException {
	  // Short names are resolved by MessageTypeResolver with the contact-server Java package and a
	  // second dotted prefix, using this codec's class loader; an unknown name throws
	  // ClassNotFoundException.
	  return MessageTypeResolver.classForName(name,
			  "com.seldetia.platform.contacts.protocol.contactserver.",
			  "Seldetia.Platform.Contacts.Protocols.ContactServer.",
			  UCSCustomCodec.class.getClassLoader());
  }

}
