/*
 * Creates protocol messages from "Service.Category.Method" keys and writes search criteria in the
 * key-value layout that ContactServerBinding later reads back. The marshal overloads are the
 * targets reached when a criterion marshals itself. A complex criterion calls back into this
 * factory for each of its sub-criteria, so nested criteria are written recursively.
 */
package com.seldetia.platform.contacts.protocol.contactserver.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.contacts.protocol.contactserver.BaseSearchCriteria;
import com.seldetia.platform.contacts.protocol.contactserver.ComplexSearchCriteria;
import com.seldetia.platform.contacts.protocol.contactserver.ContactServerProtocolFactory;
import com.seldetia.platform.contacts.protocol.contactserver.Operators;
import com.seldetia.platform.contacts.protocol.contactserver.Prefixes;
import com.seldetia.platform.contacts.protocol.contactserver.SimpleSearchCriteria;

/**
 * Creates the message for a "Service.Category.Method" key, and gives search criteria their
 * internal key-value form: a simple criterion as SimpleOperator, AttrName and AttrValue, a complex
 * one as Prefix and one Criterias list per sub-criterion.
 */
public class ContactServerFactory {

    /**
     * A single creator shared by every call to create.
     */
    private static final ContactServerProtocolFactory MESSAGES = new ContactServerProtocolFactory();

    /**
     * "OMContacts.Requests.ContactListGet" gives a new RequestContactListGet. A key of no message
     * gives null.
     */
    public static Object create(String key) {
        // A null key becomes zero parts. Any key without exactly three dot-separated parts, such
        // as "A.B" or "A.B.C.D", gives null.
        String[] parts = key == null ? new String[0] : key.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        // The category selects the prefix: "Events" gives "Event" and any other category gives
        // "Request". For example, "OMInteractions.Events.FindOrCreatePhoneCall" asks for
        // "EventFindOrCreatePhoneCall".
        Message message = MESSAGES.createMessage(("Events".equals(parts[1]) ? "Event" : "Request") + parts[2]);
        // The created message's own method key must equal the whole key. A right method name
        // paired with the wrong service therefore still gives null.
        if (message instanceof AbstractMessage && ((AbstractMessage) message).getMethodKey().equals(key)) {
            return message;
        }
        return null;
    }

    public KeyValueCollection marshal(SimpleSearchCriteria criteria) {
        KeyValueCollection kv = new KeyValueCollection();
        if (criteria.getOperator() != null) {
            // The key is SimpleOperator, not Operator. ContactServerBinding's fill maps it back to
            // the Operator property.
            kv.addString("SimpleOperator", Operators.fromEnum(criteria.getOperator()));
        }
        if (criteria.getAttrName() != null) {
            kv.addString("AttrName", criteria.getAttrName());
        }
        if (criteria.getAttrValue() != null) {
            kv.addString("AttrValue", criteria.getAttrValue());
        }
        return kv;
    }

    public KeyValueCollection marshal(ComplexSearchCriteria criteria) {
        // Unset fields are omitted, so an empty criterion gives an empty list.
        KeyValueCollection kv = new KeyValueCollection();
        if (criteria.getPrefix() != null) {
            kv.addString("Prefix", Prefixes.fromEnum(criteria.getPrefix()));
        }
        if (criteria.getCriterias() != null) {
            for (BaseSearchCriteria item : criteria.getCriterias()) {
                // Each sub-criterion adds its own "Criterias" pair in list order, and a nested
                // complex criterion produces its own Prefix and Criterias inside that pair.
                kv.addList("Criterias", item.marshal(this));
            }
        }
        return kv;
    }
}
