/*
 * Rewrites a KeyValueCollection between an internal and an external layout by walking its pairs
 * and passing each key to the handlers registered for it. Handlers are kept in two per-key lists,
 * one for each direction. addMarshaler and addUnmarshaler fill these lists before marshal or
 * unmarshal runs. For each pair, handlers are tried in registration order until one returns
 * something other than NOT_PROCESSED. Unless that result is PROCESSED_COMPLETELLY, the pair is
 * also copied into the output. The two static helpers turn a list of entries that carry a string
 * field into a map keyed by that field's value, and back again.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.GEnum;
import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.collections.ValueType;
import com.seldetia.platform.commons.protocol.ProtocolException;
import com.seldetia.platform.commons.protocol.runtime.KVBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * It is performing custom marshaling before base marshaling starts if some specific features are needed
 * to be supported.
 * Marshalers and unmarshalers are registered per key; keys without a registered handler, or whose
 * handlers do not process them completely, are copied as is.
 */
public class CustomMarshalManager {
    /**
     * Handlers per key in the order they were added, so one key can have several; a lookup for a
     * key with no handlers is treated as null by the loops below.
     */
    private MapOfArrays marshalers = new MapOfArrays();
    private MapOfArrays unMarshalers = new MapOfArrays();

    /**
     * The key may be a String, a String array registering the same handler under each element, or
     * a GEnum subclass registering it under the string form of every value.
     */
    public void addMarshaler(Object key, CustomMarshaling marshaler) {
        addToArrayMap(key, marshaler, marshalers);
    }

    public void addUnmarshaler(Object key, CustomMarshaling marshaler) {
        addToArrayMap(key, marshaler, unMarshalers);
    }

    /**
     * Builds a new collection rather than editing the input, and returns null for a null input.
     */
    @SuppressWarnings("unchecked")
    public KeyValueCollection marshal(KeyValueCollection internalFormat) throws ProtocolException {
        // With the new KV binding active, the input is returned untouched and no handler runs, so
        // registrations have no effect.
        if (KVBinding.isNewKVBindingActive())
            return internalFormat;
        if (internalFormat == null)
            return null;

        KeyValueCollection ext = new KeyValueCollection();
        Iterator iterator = internalFormat.iterator();

        while (iterator.hasNext()) {
            KeyValuePair pair = (KeyValuePair) iterator.next();
            String key = pair.getStringKey();
            Object obj = pair.getValue();

            // Wide-string values are swapped for their getStringValue form, so both handlers and
            // the plain copy see that form instead of the stored value.
            if (pair.getValueType() == ValueType.WIDE_STRING) {
                obj = pair.getStringValue();
            }

            // NOT_PROCESSED is the starting result, so a key without handlers goes straight to the
            // plain copy.
            int rez = CustomMarshaling.NOT_PROCESSED;
            ArrayList list = marshalers.get(key);

            if (list != null) {
                Iterator lstIter = list.iterator();
                while (lstIter.hasNext()) {
                    CustomMarshaling m = (CustomMarshaling) lstIter.next();
                    // The first handler that returns anything but NOT_PROCESSED ends the search,
                    // and later handlers for the same key are not asked.
                    rez = m.marshal(ext, key, obj, internalFormat);

                    if (rez != CustomMarshaling.NOT_PROCESSED) {
                        break;
                    }
                }
            }

            // Both NOT_PROCESSED and PROCESSED_NEED_DEFAULT lead to a copy; a handler that writes
            // a reshaped entry and returns PROCESSED_NEED_DEFAULT leaves the original pair in the
            // output as well.
            if (rez != CustomMarshaling.PROCESSED_COMPLETELLY) {
                ext.addObject(key, obj);
            }
        }

        return ext;
    }

    @SuppressWarnings("unchecked")
    public KeyValueCollection unmarshal(KeyValueCollection externalFormat) throws ProtocolException {
        // As in marshal, the new KV binding bypasses all handlers.
        if (KVBinding.isNewKVBindingActive())
            return externalFormat;

        KeyValueCollection intern = new KeyValueCollection();
        Iterator iterator = externalFormat.iterator();

        while (iterator.hasNext()) {
            KeyValuePair pair = (KeyValuePair) iterator.next();

            String key = pair.getStringKey();
            Object val = pair.getValue();

            if (pair.getValueType() == ValueType.WIDE_STRING) {
                val = pair.getStringValue();
            }

            int rez = CustomMarshaling.NOT_PROCESSED;
            ArrayList list = unMarshalers.get(key);

            if (list != null) {
                Iterator lstIter = list.iterator();
                while (lstIter.hasNext()) {
                    CustomMarshaling m = (CustomMarshaling) lstIter.next();
                    rez = m.unmarshal(intern, key, val, externalFormat);
                    if (rez != CustomMarshaling.NOT_PROCESSED) {
                        break;
                    }
                }
            }

            if (rez != CustomMarshaling.PROCESSED_COMPLETELLY) {
                // Nested lists that fall through are unmarshaled recursively, so handlers also
                // apply to keys inside sub-lists; marshal has no such step and copies nested lists
                // as they are.
                if (val instanceof KeyValueCollection) {
                    intern.addList(key, unmarshal((KeyValueCollection) val));
                } else
                    intern.addObject(key, val);
            }
        }

        return intern;
    }

    /**
     * A Class that is not a GEnum subclass registers nothing and raises no error; any other key
     * type throws RuntimeException.
     */
    @SuppressWarnings("unchecked")
    private void addToArrayMap(Object key, CustomMarshaling marshaler, MapOfArrays arrayMap) {
        if (key instanceof String) {
            arrayMap.add((String) key, marshaler);
        } else if (key instanceof Class) {
            Class tKey = (Class) key;
            if (isEnum(tKey)) {
                Collection values = GEnum.values(tKey);
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    GEnum enumValue = (GEnum) iterator.next();
                    // Enum values are registered by their toString form because lookups use the
                    // pair's string key.
                    arrayMap.add(enumValue.toString(), marshaler);
                }
            }
        } else if (key instanceof String[]) {
            String[] strArr = (String[]) key;
            for (int i = 0; i < strArr.length; i++) {
                arrayMap.add(strArr[i], marshaler);
            }
        } else {
            throw new RuntimeException("type of key is not supported");
        }
    }

    /**
     * Adds kv to the list under rootKey in outKv, creating that list on first use, under the
     * string found at valuekey, with that field removed. For example, rootKey Fields, valuekey
     * FieldName and kv {FieldName=Age, Sort=asc} give outKv Fields = {Age = {Sort=asc}}. Repeated
     * calls with the same rootKey collect entries in one list.
     */
    public static void defaultStringKeyMarshal(KeyValueCollection outKv, String rootKey, String valuekey, KeyValueCollection kv)
    {
        KeyValueCollection sc = outKv.getList(rootKey);
        if (sc == null) {
            sc = new KeyValueCollection();
            outKv.addList(rootKey, sc);
        }

        String strValue = kv.getString(valuekey);
        // The field is removed from a clone, or from a new collection filled with kv's pairs if
        // cloning fails, rather than from kv itself.
        KeyValueCollection clone = null;
        try {
            clone = (KeyValueCollection) kv.clone();
        } catch (CloneNotSupportedException e) {
            clone = new KeyValueCollection();
            clone.addAll(kv);
        }


        clone.remove(valuekey);
        sc.addList(strValue, clone);    }

    /**
     * Reverses defaultStringKeyMarshal: each pair of kv, whose value is read as a list, becomes a
     * new collection with that list's pairs followed by valuekey set to the pair's key. It is
     * added under rootKey in outKv. With the example above, Age={Sort=asc} gives Fields={Sort=asc,
     * FieldName=Age}.
     */
    public static void defaultStringKeyUnmarshal(KeyValueCollection outKv, String rootKey, String valuekey, KeyValueCollection kv)
    {
        for (Object obj : kv.toArray())
        {
            KeyValuePair pair = (KeyValuePair) obj;
            String k = pair.getStringKey();
            KeyValueCollection data = pair.getTKVValue();

            KeyValueCollection newKv = new KeyValueCollection();
            newKv.addAll(data);
            newKv.addString(valuekey, k);

            outKv.addList(rootKey, newKv);
        }
    }

    private boolean isEnum(Class tKey) {
        return GEnum.class.isAssignableFrom(tKey);
    }
}
