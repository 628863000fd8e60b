/*
 * Converts InteractionData entries between a list of named Attribute records and a compact map
 * keyed by ContactIndex. marshal flattens each entry's Attribute records into AttributeName =
 * AttributeValue pairs under Attributes. It carries Id over when present and files the result
 * under the ContactIndex value's string form in one shared InteractionData list. unmarshal parses
 * each key back into an int ContactIndex and rebuilds one Attribute record per non-null attribute
 * value.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.collections.Pair;

import java.util.Enumeration;
import java.util.Iterator;

public class InteractionDataListCustomMarshaler implements CustomMarshaling {
    @Override
    public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
        if ("InteractionData".equals(key)) {
            KeyValueCollection kv = (KeyValueCollection) val;

            KeyValueCollection sc = outKv.getList("InteractionData");
            if (sc == null) {
                sc = new KeyValueCollection();
                outKv.addList("InteractionData", sc);
            }

            KeyValueCollection newatrs = new KeyValueCollection();

            // Each Attribute record adds one pair and keeps the stored AttributeValue object; for
            // example {AttributeName=n, AttributeValue=5} becomes n=5.
            Enumeration atrs = kv.getEnumeration("Attribute");
            while (atrs.hasMoreElements()) {
                KeyValuePair atr = (KeyValuePair) atrs.nextElement();
                KeyValueCollection atrv = atr.getTKVValue();
                newatrs.addObject(atrv.getString("AttributeName"), atrv.getPair("AttributeValue").getValue());
            }

            KeyValueCollection tmp = new KeyValueCollection();
            tmp.addList("Attributes", newatrs);

            if (kv.containsKey("Id"))
                tmp.addObject("Id", kv.getPair("Id").getValue());

            // The key is the ContactIndex value's toString; for example, int 2 gives key "2".
            sc.addList(kv.getPair("ContactIndex").getValue().toString(), tmp);

            return CustomMarshaling.PROCESSED_COMPLETELLY;
        } else
            return CustomMarshaling.NOT_PROCESSED;
    }

    @Override
    public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
        if ("InteractionData".equals(key)) {
            KeyValueCollection kv = (KeyValueCollection) val;

            for (Iterator iterator = kv.iterator(); iterator.hasNext(); ) {
                Pair pair = (Pair) iterator.next();
                if (pair != null) {
                    String k = pair.getStringKey();
                    KeyValueCollection data = (KeyValueCollection) pair.getValue();

                    KeyValueCollection newKv = new KeyValueCollection();
                    // Integer.parseInt throws NumberFormatException for a non-numeric key; key "2"
                    // gives ContactIndex=2.
                    newKv.addInt("ContactIndex", Integer.parseInt(k));

                    if (data.containsKey("Id"))
                        newKv.addObject("Id", data.getPair("Id").getValue());

                    KeyValueCollection oldAtrs = data.getList("Attributes");
                    for (Iterator iterator1 = oldAtrs.iterator(); iterator1.hasNext(); ) {
                        Pair pair1 = (Pair) iterator1.next();
                        if (pair1 != null) {
                            Object atrVal = pair1.getValue();
                            // Attributes with null values are dropped and do not come back as
                            // Attribute records.
                            if (atrVal != null) {
                                String atrKey = pair1.getStringKey();

                                KeyValueCollection newAtrs = new KeyValueCollection();
                                newAtrs.addString("AttributeName", atrKey);
                                newAtrs.addObject("AttributeValue", atrVal);

                                // Each remaining attribute becomes its own Attribute record,
                                // matching the repeated form that marshal started from.
                                newKv.addList("Attribute", newAtrs);
                            }
                        }
                    }
                    outKv.addList("InteractionData", newKv);
                }
            }

            return CustomMarshaling.PROCESSED_COMPLETELLY;
        } else
            return CustomMarshaling.NOT_PROCESSED;
    }
}
