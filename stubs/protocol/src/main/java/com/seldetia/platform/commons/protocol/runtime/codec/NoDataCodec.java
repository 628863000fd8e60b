// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime.codec;

import com.seldetia.platform.commons.PlatformException;
import com.seldetia.platform.commons.connection.MessageTransport;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

/**
 * Base of codecs that write an attribute into an XML element and read it back. Values pass a
 * connection unchanged unless a codec says otherwise.
 */
public abstract class NoDataCodec {
    public Object encodeForConnection(Object value, String id, MessageTransport transport, Object transportState)
            throws PlatformException {
        return value;
    }

    public Object decodeFromConnection(Object value, AttributeDescription description) throws PlatformException {
        return value;
    }

    public abstract void encodeToXml(Object value, Result attributeElement) throws CodecException;

    public abstract Object decodeFromXml(Source attributeElement, AttributeDescription description)
            throws CodecException;
}
