/*
 * Converts Indexes entries between a repeated list and a map keyed by IndexName, carrying over
 * only Fields and Description. Each index's Fields list is reshaped in turn by
 * CustomMarshalManager's static helpers into a map keyed by FieldName, so the conversion works on
 * two levels.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;

import java.util.Enumeration;
import java.util.Iterator;

public class IndexListCustomMarshaler implements CustomMarshaling {
    @Override
    public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv)
    {
        if ("Indexes".equals(key)) {
            KeyValueCollection kv = (KeyValueCollection) val;

            KeyValueCollection sc = outKv.getList(key);
            if (sc == null) {
                sc = new KeyValueCollection();
                outKv.addList(key, sc);
            }

            // Fields and Description are the only parts of the index written into the map entry;
            // any other field is not carried over.
            String idx = kv.getString("IndexName");
            KeyValueCollection clone = new KeyValueCollection();

            if (kv.containsKey("Fields")) {
                Enumeration fields = kv.getEnumeration("Fields");

                while (fields.hasMoreElements()) {
                    KeyValuePair pair = (KeyValuePair) fields.nextElement();
                    // All Fields entries go into one Fields map in clone, keyed by FieldName; for
                    // example Fields={FieldName=a,...} and Fields={FieldName=b,...} become
                    // Fields={a={...}, b={...}}.
                    CustomMarshalManager.defaultStringKeyMarshal(clone, "Fields", "FieldName", pair.getTKVValue());
                }
            }

            String descr = kv.getString("Description");
            if (descr != null) {
                clone.addString("Description", descr);
            }


            sc.addList(idx, clone);
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        } else
            return CustomMarshaling.NOT_PROCESSED;
    }

    @Override
    public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
        if ("Indexes".equals(key)) {
            KeyValueCollection kv = (KeyValueCollection) val;

            Iterator pairs = kv.iterator();

            while (pairs.hasNext()) {
                KeyValuePair pair = (KeyValuePair) pairs.next();

                String k = pair.getStringKey();
                KeyValueCollection data = pair.getTKVValue();

                KeyValueCollection newKv = new KeyValueCollection();

                if (data.containsKey("Fields"))
                {
                    KeyValueCollection flds = new KeyValueCollection();
                    // The Fields map is expanded back into repeated Fields entries, each with
                    // FieldName appended, built in a scratch collection and then copied into
                    // newKv.
                    CustomMarshalManager.defaultStringKeyUnmarshal(flds, "Fields", "FieldName", data.getList("Fields"));
                    newKv.addAll(flds);
                }

                if (data.containsKey("Description"))
                    newKv.addString("Description", data.getString("Description"));

                // IndexName is added last, after Fields and Description.
                newKv.addString("IndexName", k);

                outKv.addList("Indexes", newKv);
            }
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        } else
            return CustomMarshaling.NOT_PROCESSED;
    }
}
