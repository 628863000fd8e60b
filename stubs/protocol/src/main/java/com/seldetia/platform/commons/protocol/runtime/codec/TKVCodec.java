// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime.codec;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.collections.UTFValue;
import com.seldetia.platform.commons.collections.ValueType;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes a KeyValueCollection as one element a pair: kv key="..." type="STRING|WIDE_STRING|INT|
 * BINARY|LIST", with the value as text (binary in Base64) or, for a list, as nested kv elements.
 */
public class TKVCodec extends NoDataCodec {
    @Override
    public void encodeToXml(Object value, Result attributeElement) {
        Node parent = ((DOMResult) attributeElement).getNode();
        for (Object o : (KeyValueCollection) value) {
            KeyValuePair pair = (KeyValuePair) o;
            Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), "kv");
            element.setAttribute("key", pair.getStringKey());
            element.setAttribute("type", pair.getValueType().name());
            parent.appendChild(element);
            switch (pair.getValueType()) {
                case LIST:
                    encodeToXml(pair.getValue(), new DOMResult(element));
                    break;
                case BINARY:
                    element.setTextContent(java.util.Base64.getEncoder().encodeToString((byte[]) pair.getValue()));
                    break;
                default:
                    element.setTextContent(pair.getValue().toString());
            }
        }
    }

    /**
     * Gives a KeyValueCollection, or the description's value type where that is a subclass of it.
     */
    @Override
    public Object decodeFromXml(Source attributeElement, AttributeDescription description) throws CodecException {
        KeyValueCollection kv;
        try {
            Class type = description == null ? null : description.getValueType();
            kv = type != null && KeyValueCollection.class.isAssignableFrom(type)
                    ? (KeyValueCollection) type.getDeclaredConstructor().newInstance() : new KeyValueCollection();
        } catch (ReflectiveOperationException e) {
            throw new CodecException("Cannot create " + description.getValueType(), e);
        }
        fill(kv, CodecUtil.asElement(attributeElement));
        return kv;
    }

    private static void fill(KeyValueCollection kv, Element parent) throws CodecException {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            String key = element.getAttribute("key");
            String text = element.getTextContent();
            try {
                switch (ValueType.valueOf(element.getAttribute("type"))) {
                    case LIST:
                        KeyValueCollection list = new KeyValueCollection();
                        fill(list, element);
                        kv.addList(key, list);
                        break;
                    case BINARY:
                        kv.addBinary(key, java.util.Base64.getDecoder().decode(text));
                        break;
                    case INT:
                        kv.addInt(key, Integer.parseInt(text));
                        break;
                    case WIDE_STRING:
                        kv.addObject(key, new UTFValue(text));
                        break;
                    default:
                        kv.addString(key, text);
                }
            } catch (IllegalArgumentException e) {
                throw new CodecException("Bad pair '" + key + "'", e);
            }
        }
    }
}
