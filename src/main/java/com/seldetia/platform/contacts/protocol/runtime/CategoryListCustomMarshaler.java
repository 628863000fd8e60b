package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.protocol.ProtocolException;

import java.util.Iterator;

/**
 *      Marshaler for SRLContent, ChildrenCategories, ChildrenStdResponses and Categories
 *
 */

public class CategoryListCustomMarshaler implements CustomMarshaling {

    /**
     * Used to marshal and unmarshal each nested entry, so nested categories are handled
     * recursively.
     */
    private CustomMarshalManager engine;

    public CategoryListCustomMarshaler(UcsCustomMarshalManager ucsCustomMarshalManager) {
        this.engine = ucsCustomMarshalManager;
    }

    /**
     * Marshal Custom class from CLL to KVList
     *
     * @param outKv      KVlist where result should be placed
     * @param key        Name of Field
     * @param val        Value of field as KeyValueCollection
     * @param inKv       not used
     * @return 0 - if custom marshal OK, 2 - if not supported
     */
    public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) throws ProtocolException {
        KeyValueCollection sc = (KeyValueCollection) val;
        if ("SRLContent".equals(key) || "ChildrenCategories".equals(key) || "ChildrenStdResponses".equals(key)
          || "Categories".equals(key)) {
            String nameId = "CategoryId";
            // Standard responses are identified by Id, and all the other lists by CategoryId.
            if ("ChildrenStdResponses".equals(key))
                nameId = "Id";
            KeyValueCollection content = outKv.getList(key);
            if (content == null) {
                content = new KeyValueCollection();
                outKv.addList(key, content);
            }
            String id = sc.getString(nameId);
            // Removes the id from val itself before marshaling the rest, so the id travels only as
            // the key. The caller's collection is changed.
            sc.remove(nameId);
            // For example, {CategoryId:"c1", Name:"x"} is stored as content["c1"] = marshaled
            // {Name:"x"}.
            content.addList(id, engine.marshal(sc));
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        }
        return CustomMarshaling.NOT_PROCESSED;
    }

    /**
     * Unmarshal Custom class from KVList to CLL
     *
     * @param outKv      KVlist where result should be placed
     * @param key        Name of Field
     * @param val        Value of field as KeyValueCollection
     * @param inKv       not used
     * @return 0 - if custom unmarshal OK, 2 - if not supported
     */
    public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) throws ProtocolException {
        if ("SRLContent".equals(key) || "ChildrenCategories".equals(key) || "ChildrenStdResponses".equals(key)
          || "Categories".equals(key)) {
            String nameId = "CategoryId";
            if ("ChildrenStdResponses".equals(key))
                nameId = "Id";
            KeyValueCollection sc = (KeyValueCollection) val;
            Iterator pairs = sc.iterator();
            while (pairs.hasNext()) {
                // Each entry must be a KeyValuePair whose value is a KeyValueCollection.
                KeyValuePair pair = (KeyValuePair) (pairs.next());
                String catId = pair.getStringKey();
                KeyValueCollection kvCat = (KeyValueCollection) pair.getValue();
                KeyValueCollection newKvCat = new KeyValueCollection();
                newKvCat.addAll(engine.unmarshal(kvCat));
                // Puts the id back from the key after the rest has been unmarshaled.
                newKvCat.addString(nameId, catId);
                outKv.addList(key, newKvCat);
            }
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        }
        return CustomMarshaling.NOT_PROCESSED;
    }

}
