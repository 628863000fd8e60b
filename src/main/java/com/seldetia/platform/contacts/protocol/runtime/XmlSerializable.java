/*
 * Lets a type write and read its own XML content, using the given codec for nested values.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;

import org.w3c.dom.Node;

public interface XmlSerializable {

	void saveToXml(UCSCustomCodec c, Node node) throws CodecException;

    void loadFromXml(UCSCustomCodec c, Node node) throws CodecException;

}
