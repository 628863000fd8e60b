/*
 * Round-trips contact-server data through XML in two ways. Every fixture message is serialized to
 * bytes and read back by the message serializer. Single values go through UCSCustomCodec into a
 * one-element DOM document and back. Equality after the round trip is the pass condition, so a
 * field that the XML form drops or alters shows up as a failed assertEquals. The last test feeds
 * the codec text and types it cannot handle, and requires CodecException each time rather than a
 * null or a partial object.
 */
package com.seldetia.platform.contacts.protocol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.contacts.protocol.contactserver.Attribute;
import com.seldetia.platform.contacts.protocol.contactserver.BaseEntityAttributes;
import com.seldetia.platform.contacts.protocol.contactserver.Contact;
import com.seldetia.platform.contacts.protocol.contactserver.ContactAttributeList;
import com.seldetia.platform.contacts.protocol.contactserver.ErrorCodes;
import com.seldetia.platform.contacts.protocol.contactserver.PhoneCallEntityAttributes;
import com.seldetia.platform.contacts.protocol.contactserver.events.EventError;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;

import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class UniversalContactServerXmlMessageSerializerTest {

    /**
     * JUnit 5 makes a new instance of the class for each test method by default, so every test
     * works with its own codec.
     */
    private final UCSCustomCodec codec = new UCSCustomCodec();

    @Test
    void everyMessageIsReadBackEqualFromItsXml() throws Exception {
        UniversalContactServerXmlMessageSerializer serializer = new UniversalContactServerXmlMessageSerializer();
        for (AbstractMessage message : Fixtures.messages()) {
            AbstractMessage back = (AbstractMessage) serializer.deserialize(serializer.serializeToBytes(message));
            // The message name is the failure text, which tells which fixture did not come back
            // equal.
            assertEquals(message, back, message.messageName());
            // Besides equality, the decoded fault code must be the InvalidMethodName constant, so
            // the EventError fixture has to be built with that code.
            if (back instanceof EventError) {
                assertEquals(ErrorCodes.InvalidMethodName, ((EventError) back).getFaultCode());
            }
        }
    }

    /**
     * Each call creates a new, empty document whose root element is named value. appendChild
     * returns the node it appended, hence the cast, and roundTrip then encodes into and decodes
     * from that same root.
     */
    private Element element() throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        return (Element) doc.appendChild(doc.createElement("value"));
    }

    private Object roundTrip(Object value, Class<?> type) throws Exception {
        Element element = element();
        codec.encodeToXml(value, new DOMResult(element));
        // The type in the description is what decoding is asked for; the phone-call case passes
        // BaseEntityAttributes and still expects the subclass back.
        return codec.decodeFromXml(new DOMSource(element), new AttributeDescription("v", "v", type, null, "v", false));
    }

    @Test
    void dataObjectsAreReadBackEqual() throws Exception {
        PhoneCallEntityAttributes phoneCall = new PhoneCallEntityAttributes();
        phoneCall.setDuration(30);
        // Outcome is nulled explicitly, which marks it as a null attribute, as PrintingTest shows;
        // the round trip must keep that mark as well as the duration of 30.
        phoneCall.setOutcome(null);
        assertEquals(phoneCall, roundTrip(phoneCall, BaseEntityAttributes.class));

        Attribute attribute = new Attribute();
        attribute.setAttributeName("EmailAddress");
        attribute.setAttributeValue("ann@example.org");
        Contact contact = new Contact();
        contact.setId("c1");
        contact.setIndex(2);
        // The list is set before the add because the attribute is added through the getter.
        contact.setContactAttributesList(new ContactAttributeList());
        contact.getContactAttributesList().add(attribute);
        assertEquals(contact, roundTrip(contact, Contact.class));
    }

    @Test
    void textTheCodecCanNotReadIsRefused() throws Exception {
        Element wrongEnum = element();
        // Text that names no ErrorCodes constant.
        wrongEnum.setTextContent("NoSuchCode");
        AttributeDescription enumType = new AttributeDescription("v", "v", ErrorCodes.class, null, "v", false);
        assertThrows(CodecException.class, () -> codec.decodeFromXml(new DOMSource(wrongEnum), enumType));

        // Plain words instead of a timestamp such as the one ConverterTest parses.
        Element wrongDate = element();
        wrongDate.setTextContent("yesterday");
        AttributeDescription dateType = new AttributeDescription("v", "v", Date.class, null, "v", false);
        assertThrows(CodecException.class, () -> codec.decodeFromXml(new DOMSource(wrongDate), dateType));

        // StringBuilder is expected to have no XML form in the codec, so encoding it must throw
        // rather than write something.
        assertThrows(CodecException.class, () -> codec.objectToXml(new StringBuilder("x"), element()));

        // A NullAttributes child naming one real property, Duration, and one that
        // PhoneCallEntityAttributes does not have; loading must refuse the whole element because
        // of the unknown name.
        Element unknownNull = element();
        Element nulls = (Element) unknownNull.appendChild(unknownNull.getOwnerDocument().createElement("NullAttributes"));
        nulls.setTextContent("Duration, NoSuchName");
        assertThrows(CodecException.class, () -> new PhoneCallEntityAttributes().loadFromXml(codec, unknownNull));
    }
}
