/*
 * Converts Database entries between a repeated list and a map keyed by each entry's DAPName. When
 * marshaling, each Database entry goes into one shared Database list under its DAPName, with
 * DAPName removed from the entry. Unmarshal reverses this.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;

import java.util.Enumeration;

public class DatabaseInfoListCustomMarshaler implements CustomMarshaling {
    @Override
    public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
        if ("Database".equals(key)) {
            // For example, {DAPName=d, Host=h} becomes Database = {d = {Host=h}}.
            KeyValueCollection kv = (KeyValueCollection) val;

            KeyValueCollection sc = outKv.getList(key);
            if (sc == null) {
                sc = new KeyValueCollection();
                outKv.addList(key, sc);
            }

            String idx = kv.getString("DAPName");
            // The entry is copied into a new collection, so removing DAPName leaves the caller's
            // entry unchanged.
            KeyValueCollection clone = new KeyValueCollection();
            clone.addAll(kv);
            clone.remove("DAPName");

            sc.addList(idx, clone);
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        } else
            return CustomMarshaling.NOT_PROCESSED;
    }

    @Override
    public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
        if ("Database".equals(key)) {
            KeyValueCollection kv = (KeyValueCollection) val;
            Enumeration atrs = kv.getEnumeration();
            // In the reverse direction, every named entry becomes its own Database list with
            // DAPName restored.
            while (atrs.hasMoreElements()) {
                KeyValuePair attr = (KeyValuePair) atrs.nextElement();
                String k = attr.getStringKey();
                KeyValueCollection data = attr.getTKVValue();

                KeyValueCollection newKv = new KeyValueCollection();
                newKv.addAll(data);
                // DAPName is appended after the entry's other fields, so its position differs from
                // the marshaled input.
                newKv.addString("DAPName", k);

                outKv.addList(key, newKv);
            }
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        } else
            return CustomMarshaling.NOT_PROCESSED;
    }
}
