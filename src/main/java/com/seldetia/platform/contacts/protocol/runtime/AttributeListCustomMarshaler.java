/*
 * Maps attribute names between separate "AttributeList" values and one nested "AttributeList"
 * collection whose entries are all keyed "AttrName". marshal adds one name per call, and unmarshal
 * reads each stored value back as a string.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;

/**
 * Marshaler for AttributeList
 */
public class AttributeListCustomMarshaler implements CustomMarshaling {
  @Override
  public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
    if ("AttributeList".equals(key)) {
      //AttributeList
      KeyValueCollection kv = outKv.getList("AttributeList");
      if (kv == null) {
        kv = new KeyValueCollection();
        outKv.addList("AttributeList", kv);
      }
      kv.addObject("AttrName", val);
      return CustomMarshaling.PROCESSED_COMPLETELLY;
    }
    return CustomMarshaling.NOT_PROCESSED;
  }

  @Override
  public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
    if ("AttributeList".equals(key)) {
      KeyValueCollection kv = (KeyValueCollection) val;
      for (Object o : kv) {
        KeyValuePair pair = (KeyValuePair) o;
        // Only the value is read, so the "AttrName" keys written by marshal are not carried back.
        String s = pair.getStringValue();
        outKv.addString("AttributeList", s);
      }
      return CustomMarshaling.PROCESSED_COMPLETELLY;
    }

    return CustomMarshaling.NOT_PROCESSED;
  }
}
