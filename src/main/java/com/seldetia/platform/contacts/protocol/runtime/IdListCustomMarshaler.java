/*
 * Collects every IdList value into one IdList list of repeated Id entries when marshaling. When
 * unmarshaling, each pair of that list becomes a separate IdList string.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;

import java.util.Iterator;

public class IdListCustomMarshaler implements CustomMarshaling {
    @Override
    public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
        if (key.equals("IdList"))
        {
            KeyValueCollection kv = outKv.getList("IdList");
            if (kv == null) {
                kv = new KeyValueCollection();
                outKv.addList("IdList", kv);
            }

            // Each IdList pair adds one more Id; for example, values x and y give IdList={Id=x,
            // Id=y}.
            kv.addObject("Id", val);

            return CustomMarshaling.PROCESSED_COMPLETELLY;
        }

        return CustomMarshaling.NOT_PROCESSED;
    }

    @Override
    public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
        if (key.equals("IdList")) {
            KeyValueCollection kv = (KeyValueCollection) val;

            Iterator pairs = kv.iterator();

            while (pairs.hasNext()) {
                KeyValuePair pair = (KeyValuePair) pairs.next();

                // Only values are kept, read as strings; the inner Id keys are dropped.
                String s = pair.getStringValue();
                outKv.addString("IdList", s);
            }
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        }

        return CustomMarshaling.NOT_PROCESSED;
    }
}
