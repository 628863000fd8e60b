/*
 * Sends every fixture message through ContactServerBinding to the key-value wire form for its
 * method key and back, and requires an equal message. For the contact list request the wire layout
 * itself is pinned down. The second test covers how unmarshal treats an unknown method key and
 * values it cannot read.
 */
package com.seldetia.platform.contacts.protocol.contactserver.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static com.seldetia.platform.contacts.protocol.Fixtures.kv;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.contacts.protocol.Fixtures;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestContactListGet;

import org.junit.jupiter.api.Test;

class ContactServerBindingTest {

    @Test
    void everyMessageMarshalsToItsWireFormAndBack() throws Exception {
        for (AbstractMessage message : Fixtures.messages()) {
            KeyValueCollection wire = ContactServerBinding.marshal(message.getMethodKey(), message);
            AbstractMessage back = (AbstractMessage) ContactServerBinding.unmarshal(message.getMethodKey(), wire);
            if (message instanceof RequestContactListGet) {
                // Search criteria go out as the prefix holding one entry per operator, each with
                // the attribute name and value.
                assertEquals(kv("AND", kv("EQUAL", kv("AttrName", "FirstName", "AttrValue", "Ann"),
                        "LIKE", kv("AttrName", "LastName", "AttrValue", "Sm*"))), wire.getList("SearchCriteria"));
                // Sort criteria are keyed by their index as text, with the sort mode written as
                // DSC or ASC.
                assertEquals(kv("0", kv("Operator", "DSC", "AttrName", "LastName"),
                        "1", kv("Operator", "ASC", "AttrName", "FirstName")), wire.getList("SortCriteria"));
                // The attribute list repeats the AttrName key, once per name.
                assertEquals(kv("AttrName", "FirstName", "AttrName", "LastName"), wire.getList("AttributeList"));
                // Booleans go out as TRUE, the form Converter.fromBoolean writes.
                assertEquals("TRUE", wire.getString("ContactCount"));
            }
            // The wire keys sort criteria by index (0 and 1 above); the original passes through
            // numberSortCriteria before it is compared with the decoded message.
            Fixtures.numberSortCriteria(message);
            assertEquals(message, back, message.messageName());
        }
    }

    @Test
    void anUnknownKeyGivesNullAndAFaultyValueAnException() throws Exception {
        // An unknown method key gives null rather than an exception.
        assertNull(ContactServerBinding.unmarshal("OMContacts.Requests.NoSuchMethod", new KeyValueCollection()));
        // A known key with an unreadable value, here a data source and then a search prefix, must
        // throw KVBindingException.
        assertThrows(ContactServerBinding.KVBindingException.class, () -> ContactServerBinding.unmarshal(
                "OMInteractions.Requests.DeleteInteraction", kv("DataSource", "nowhere")));
        assertThrows(ContactServerBinding.KVBindingException.class, () -> ContactServerBinding.unmarshal(
                "OMContacts.Requests.ContactListGet", kv("SearchCriteria", kv("MAYBE", kv("AttrName", "a")))));
    }
}
