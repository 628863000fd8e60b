// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime.codec;

import com.seldetia.platform.commons.collections.util.Hex;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Helpers for codecs that work on DOM elements.
 */
public final class CodecUtil {
    private CodecUtil() {
    }

    public static void appendText(String text, Result attributeElement) {
        Node node = ((DOMResult) attributeElement).getNode();
        node.appendChild(node.getOwnerDocument().createTextNode(text));
    }

    public static Element asElement(Source attributeElement) {
        Node node = ((DOMSource) attributeElement).getNode();
        return node instanceof Document ? ((Document) node).getDocumentElement() : (Element) node;
    }

    public static void appendBytesStr(StringBuffer buf, byte[] data, boolean truncate) {
        Hex.appendBytesStr(buf, data, truncate);
    }
}
