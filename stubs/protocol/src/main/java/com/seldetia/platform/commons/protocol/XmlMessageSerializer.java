// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.CodecAttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.MetaData;
import com.seldetia.platform.commons.protocol.runtime.codec.AttributeTypeCodec;
import com.seldetia.platform.commons.protocol.runtime.codec.NoDataCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes a message as an XML document and reads it back. The root element is named by the
 * message, and each attribute is a child element named by its wire name. Codec attributes go
 * through their codec, except plain values of a custom-type codec; everything else is written as
 * text and read back by its described type. The factory creates the messages that are read.
 */
public class XmlMessageSerializer {
    private final ProtocolFactory factory;
    private String encoding = "UTF-8";

    public XmlMessageSerializer(ProtocolFactory factory) {
        this.factory = factory;
    }

    /**
     * The character encoding of the bytes that serializeToBytes writes.
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public Document serialize(Message message) throws ProtocolException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement(message.messageName());
            doc.appendChild(root);
            MetaData metaData = message.getMetaData();
            for (Object o : message.attributes().entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getValue() == null) {
                    continue;
                }
                String key = entry.getKey().toString();
                AttributeDescription description = metaData == null ? null : metaData.getAttributes().get(key);
                Element element = doc.createElement(description == null ? key : description.getName());
                root.appendChild(element);
                NoDataCodec codec = codecFor(description);
                if (codec != null) {
                    codec.encodeToXml(entry.getValue(), new DOMResult(element));
                } else if (isPlain(entry.getValue().getClass())) {
                    element.setTextContent(entry.getValue().toString());
                } else {
                    throw new ProtocolException("No codec for attribute " + key + " of " + message.messageName());
                }
            }
            return doc;
        } catch (ProtocolException e) {
            throw e;
        } catch (Exception e) {
            throw new ProtocolException("Cannot serialize " + message.messageName(), e);
        }
    }

    /**
     * Reads a message written by serialize, each codec attribute decoded through its codec.
     */
    @SuppressWarnings("unchecked")
    public Message deserialize(Document document) throws ProtocolException {
        Element root = document.getDocumentElement();
        Message message = factory.createMessage(root.getTagName());
        if (message == null) {
            throw new ProtocolException("Unknown message " + root.getTagName());
        }
        MetaData metaData = message.getMetaData();
        for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            AttributeDescription description = metaData == null ? null : metaData.findByName(element.getTagName());
            String key = description == null ? element.getTagName() : description.getPropertyName();
            NoDataCodec codec = codecFor(description);
            try {
                if (codec != null) {
                    message.attributes().put(key, codec.decodeFromXml(new DOMSource(element), description));
                } else {
                    message.attributes().put(key, plainValue(element.getTextContent(),
                            description == null ? String.class : description.getValueType()));
                }
            } catch (RuntimeException e) {
                throw new ProtocolException("Cannot read attribute " + key + " of " + root.getTagName(), e);
            }
        }
        return message;
    }

    public byte[] serializeToBytes(Message message) throws ProtocolException {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(serialize(message)), new StreamResult(out));
            return out.toByteArray();
        } catch (ProtocolException e) {
            throw e;
        } catch (Exception e) {
            throw new ProtocolException("Cannot write " + message.messageName(), e);
        }
    }

    public Message deserialize(byte[] xml) throws ProtocolException {
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setNamespaceAware(true);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            return deserialize(builder.parse(new ByteArrayInputStream(xml)));
        } catch (ProtocolException e) {
            throw e;
        } catch (Exception e) {
            throw new ProtocolException("Cannot read message", e);
        }
    }

    /**
     * The codec of a codec attribute, or null where the value is written as plain text.
     */
    private static NoDataCodec codecFor(AttributeDescription description) {
        if (!(description instanceof CodecAttributeDescription)) {
            return null;
        }
        NoDataCodec codec = ((CodecAttributeDescription) description).getCodec();
        if (codec instanceof AttributeTypeCodec && isPlain(description.getValueType())) {
            return null;
        }
        return codec;
    }

    private static boolean isPlain(Class type) {
        return type == String.class || type == Integer.class || type == Long.class || type == Boolean.class;
    }

    private static Object plainValue(String text, Class type) {
        if (type == Integer.class) {
            return Integer.valueOf(text);
        } else if (type == Long.class) {
            return Long.valueOf(text);
        } else if (type == Boolean.class) {
            return Boolean.valueOf(text);
        }
        return text;
    }
}
