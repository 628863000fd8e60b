/*
 * Converts Documents entries between a repeated list and a map keyed by each entry's integer
 * DocumentIndex written as a decimal string. marshal removes DocumentIndex from each entry, and
 * unmarshal parses the key back and appends it as an int field.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;

import java.util.Enumeration;

public class DocumentListCustomMarshaler implements CustomMarshaling {
    @Override
    public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
        if ("Documents".equals(key)) {
            KeyValueCollection kv = (KeyValueCollection) val;

            KeyValueCollection sc = outKv.getList(key);
            if (sc == null) {
                sc = new KeyValueCollection();
                outKv.addList(key, sc);
            }

            // The index becomes the map key as text; for example DocumentIndex 3 with Name=n
            // becomes Documents = {"3" = {Name=n}}.
            int idx = kv.getInt("DocumentIndex");
            KeyValueCollection clone = new KeyValueCollection();
            // The copy leaves the caller's entry unchanged when DocumentIndex is removed.
            clone.addAll(kv);
            clone.remove("DocumentIndex");

            sc.addList(Integer.toString(idx), clone);
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        } else
            return CustomMarshaling.NOT_PROCESSED;
    }

    @Override
    public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
        if ("Documents".equals(key)) {
            KeyValueCollection kv = (KeyValueCollection) val;
            Enumeration atrs = kv.getEnumeration();
            while (atrs.hasMoreElements()) {
                KeyValuePair attr = (KeyValuePair) atrs.nextElement();
                String k = attr.getStringKey();
                KeyValueCollection data = attr.getTKVValue();

                KeyValueCollection newKv = new KeyValueCollection();
                newKv.addAll(data);
                // Integer.parseInt throws NumberFormatException for a non-numeric key; key "3"
                // gives DocumentIndex=3, placed after the entry's other fields.
                newKv.addInt("DocumentIndex", Integer.parseInt(k));

                outKv.addList("Documents", newKv);
            }
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        } else
            return CustomMarshaling.NOT_PROCESSED;
    }
}
