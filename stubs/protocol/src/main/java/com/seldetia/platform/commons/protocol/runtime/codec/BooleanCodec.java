// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime.codec;

import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

/**
 * Writes a Boolean as "true" or "false".
 */
public class BooleanCodec extends NoDataCodec {
    @Override
    public void encodeToXml(Object value, Result attributeElement) {
        CodecUtil.appendText(String.valueOf(value), attributeElement);
    }

    @Override
    public Object decodeFromXml(Source attributeElement, AttributeDescription description) throws CodecException {
        String text = CodecUtil.asElement(attributeElement).getTextContent().trim();
        if (!text.equals("true") && !text.equals("false")) {
            throw new CodecException("Not a boolean: \"" + text + "\"");
        }
        return Boolean.valueOf(text);
    }
}
