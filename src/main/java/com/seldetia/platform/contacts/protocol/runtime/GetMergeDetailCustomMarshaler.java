/*
 * Handles SourceContact and DestinationContact values: it copies each contact and passes its
 * Attributes list through an AttributesListCustomMarshaler, leaving the other fields as they are.
 * Every other key returns NOT_PROCESSED, so the manager copies it.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.protocol.ProtocolException;

import java.util.Enumeration;

public class GetMergeDetailCustomMarshaler implements CustomMarshaling {
    /**
     * A single instance serves every call in both directions.
     */
    private AttributesListCustomMarshaler attrsMarshaler =
            new AttributesListCustomMarshaler();

    @Override
    public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) throws ProtocolException {
        if (!("SourceContact".equals(key) || "DestinationContact".equals(key)) )
            return CustomMarshaling.NOT_PROCESSED;

        // The contact is copied into a new collection, so replacing Attributes does not change the
        // caller's value.
        KeyValueCollection kv = new KeyValueCollection();
        kv.addAll((KeyValueCollection) val);

        KeyValueCollection oldAttrs = kv.getList("Attributes");
        // A missing or empty Attributes list is left as it is.
        if (oldAttrs != null && oldAttrs.length() > 0) {
            KeyValueCollection newAttrs = new KeyValueCollection();
            // The attribute marshaler writes into a scratch collection under Attributes, and only
            // that inner list replaces the old one, so the contact keeps one Attributes entry.
            attrsMarshaler.marshal(newAttrs, "Attributes", oldAttrs, kv);

            kv.remove("Attributes");
            kv.addList("Attributes", newAttrs.getList("Attributes"));
        }

        outKv.addList(key, kv);

        return CustomMarshaling.PROCESSED_COMPLETELLY;
    }

    @Override
    public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
        if (!("SourceContact".equals(key) || "DestinationContact".equals(key)) )
            return CustomMarshaling.NOT_PROCESSED;

        KeyValueCollection kv = new KeyValueCollection();
        kv.addAll((KeyValueCollection) val);

        KeyValueCollection oldAttrs = kv.getList("Attributes");
        if (oldAttrs != null && oldAttrs.length() > 0) {
            KeyValueCollection newAttrs = new KeyValueCollection();
            attrsMarshaler.unmarshal(newAttrs, "Attributes", oldAttrs, kv);

            kv.remove("Attributes");
            // Every Attributes entry that the attribute unmarshaler produced is added back
            // separately, so the contact may hold repeated Attributes entries.
            Enumeration<KeyValuePair> e = newAttrs.getEnumeration("Attributes");
            while (e.hasMoreElements()) {
                KeyValuePair pair = e.nextElement();
                kv.addList("Attributes", (KeyValueCollection) pair.getValue());
            }
        }

        outKv.addList(key, kv);
        return CustomMarshaling.PROCESSED_COMPLETELLY;
    }
}
