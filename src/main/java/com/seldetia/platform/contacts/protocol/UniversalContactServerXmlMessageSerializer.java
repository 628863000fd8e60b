/*
 * Configures the library's XML message serializer with a new ContactServerProtocolFactory, so it
 * handles Contact Server messages; the class adds nothing beyond that no-argument constructor.
 */
package com.seldetia.platform.contacts.protocol;

import com.seldetia.platform.commons.protocol.XmlMessageSerializer;
import com.seldetia.platform.contacts.protocol.contactserver.ContactServerProtocolFactory;

/**
 * UniversalContactServerXmlMessageSerializer serializes Contact Server messages.
 */
public class UniversalContactServerXmlMessageSerializer extends XmlMessageSerializer {
    /**
     * Creates UniversalContactServerXmlMessageSerializer
     */
    public UniversalContactServerXmlMessageSerializer() {
        super(new ContactServerProtocolFactory());
    }
}
