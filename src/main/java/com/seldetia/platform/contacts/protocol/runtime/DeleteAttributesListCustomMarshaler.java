/*
 * Groups attribute-deletion entries by AttrName. marshal merges each entry, without AttrName, into
 * a per-name list inside one list under the handler's key. unmarshal expands each named list back
 * into an entry that starts with AttrName. Neither method checks the key, so every key the handler
 * is registered for is treated this way.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;

import java.util.Iterator;

public class DeleteAttributesListCustomMarshaler implements CustomMarshaling {
    @Override
    public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
        KeyValueCollection kv = (KeyValueCollection) val;

        KeyValueCollection sc = outKv.getList(key);
        if (sc == null) {
            sc = new KeyValueCollection();
            outKv.addList(key, sc);
        }

        String name = kv.getString("AttrName");
        KeyValueCollection nameKv = sc.getList(name);
        if (nameKv == null) {
            nameKv = new KeyValueCollection();
            sc.addList(name, nameKv);
        }

        KeyValueCollection kvclone;
        try {
            kvclone = (KeyValueCollection) kv.clone();
        } catch (CloneNotSupportedException e) {
            kvclone = new KeyValueCollection();
            kvclone.addAll(kv);
        }

        kvclone.remove("AttrName");
        nameKv.addAll(kvclone);

        return CustomMarshaling.PROCESSED_COMPLETELLY;
    }

    @Override
    public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv)
    {
        KeyValueCollection kv = (KeyValueCollection) val;

        Iterator pairs = kv.iterator();

        while (pairs.hasNext()) {
            KeyValuePair pair = (KeyValuePair) pairs.next();

            String name = pair.getStringKey();
            // Each value must be a list; any other value throws ClassCastException.
            KeyValueCollection nameKv = (KeyValueCollection) pair.getValue();

            KeyValueCollection header = new KeyValueCollection();
            // AttrName is added before the other fields, so it comes first in the rebuilt entry.
            header.addString("AttrName", name);
            header.addAll(nameKv);

            outKv.addList(key, header);
        }

        return CustomMarshaling.PROCESSED_COMPLETELLY;
    }
}
