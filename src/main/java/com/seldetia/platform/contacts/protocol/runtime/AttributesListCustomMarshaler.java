/*
 * Converts attribute descriptions, each an AttrName plus an AttributesInfoList of info records,
 * into a three-level tree of key, then attribute name, then index string, then info pairs, and
 * back again. Unlike the other marshalers here, both methods handle whatever key they are given
 * and never return NOT_PROCESSED. prepareAttrsList settles each record's index first: either every
 * record supplies AttrIndex or none does, and then the position is used. unmarshal rebuilds one
 * header per name and puts the index back as an int.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.collections.Pair;
import com.seldetia.platform.commons.protocol.ProtocolException;

import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Marshaler for attribute lists grouped by AttrName and AttrIndex
 */
public class AttributesListCustomMarshaler implements CustomMarshaling {
  @Override
  public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) throws ProtocolException {
    KeyValueCollection kv = (KeyValueCollection) val;
    // Shared by every call with the same key, so all attribute names for that key collect in one
    // collection.
    KeyValueCollection sc = outKv.getList(key);
    if (sc == null) {
      sc = new KeyValueCollection();
      outKv.addList(key, sc);
    }

    String name = kv.getString("AttrName");
    KeyValueCollection nameKv = sc.getList(name);
    // Each name may appear only once per key; a second description with the same name reaches the
    // IllegalArgumentException below.
    if (nameKv == null) {
      nameKv = new KeyValueCollection();
      sc.addList(name, nameKv);
      KeyValueCollection[] attrs = prepareAttrsList(kv);

      for (int index = 0; index < attrs.length; index++) {
        KeyValueCollection info = attrs[index];
        String sIndex = "undefined";
        if (!info.containsKey("AttrIndex"))
          throw new ProtocolException("AttributesInfoList contains one or more AttributesInfo objects with undefined AttrIndex");
        // The index becomes the child key as a string, so AttrIndex 3 is stored under "3".
        sIndex = info.getInt("AttrIndex").toString();
        KeyValueCollection info1 = new KeyValueCollection();
        info1.addAll(info);
        // AttrIndex is left out of the stored pairs because the key already carries it.
        info1.remove("AttrIndex");
        info = info1;
        // Two records with the same AttrIndex merge their pairs under one index key.
        KeyValueCollection indexKv = nameKv.getList(sIndex);
        if (indexKv == null) {
          indexKv = new KeyValueCollection();
          nameKv.addList(sIndex, indexKv);
        }
        indexKv.addAll(info);
      }
    } else throw new IllegalArgumentException("Attribute '" + name + "' is defined more than once.");
    return CustomMarshaling.PROCESSED_COMPLETELLY;
  }

  /**
   * The first record chooses the mode: without AttrIndex, every record is numbered by position, so
   * three records get 0, 1 and 2. With AttrIndex, every record must carry its own. Any mix throws
   * ProtocolException. The index is added to the collection taken from each pair.
   */
  private KeyValueCollection[] prepareAttrsList(KeyValueCollection kv) throws ProtocolException {
    boolean autoIndexing = false;
    ArrayList<KeyValueCollection> ret = new ArrayList<KeyValueCollection>();
    Enumeration attrs = kv.getEnumeration("AttributesInfoList");
    int index = 0;
    while (attrs.hasMoreElements()) {
      KeyValuePair pair = (KeyValuePair) (attrs.nextElement());
      KeyValueCollection info = pair.getTKVValue();
      if (index == 0) {
        if (info.containsKey("AttrIndex"))
          autoIndexing = false;
        else {
          autoIndexing = true;
          info.addInt("AttrIndex", index);
        }
      } else {
        if (autoIndexing) {
          if (info.containsKey("AttrIndex"))
            throw new ProtocolException("AttributesInfo.AttrIndex should be manually set for all elements in AttributesInfoList, or not set at all (will be set automatically). Partial indexing is not supported.");
          else {
            info.addInt("AttrIndex", index);
          }
        } else {
          if (!info.containsKey("AttrIndex"))
            throw new ProtocolException("AttributesInfo.AttrIndex should be manually set for all elements in AttributesInfoList, or not set at all (will be set automatically). Partial indexing is not supported.");
        }
      }
      ret.add(info);
      index++;
    }
    return ret.toArray(new KeyValueCollection[ret.size()]);
  }

  @Override
  public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
    // Each name child yields one header record under key. Each of its index children yields an
    // AttributesInfoList entry, and a non-numeric index key makes Integer.parseInt throw
    // NumberFormatException.
    KeyValueCollection kv = (KeyValueCollection) val;

    for (Object o : kv) {
      Pair pair = (Pair) o;
      String name = pair.getStringKey();
      KeyValueCollection nameKv = (KeyValueCollection) pair.getValue();
      KeyValueCollection header = new KeyValueCollection();
      header.addString("AttrName", name);
      // The header is added to outKv before its info entries are appended to it.
      outKv.addList(key, header);
      for (Object o1 : nameKv) {
        Pair pair1 = (Pair) o1;
        String index = pair1.getStringKey();
        KeyValueCollection indexKv = (KeyValueCollection) pair1.getValue();
        KeyValueCollection attr = new KeyValueCollection();
        attr.addAll(indexKv);
        attr.addInt("AttrIndex", Integer.parseInt(index));
        header.addList("AttributesInfoList", attr);
      }
    }
    return CustomMarshaling.PROCESSED_COMPLETELLY;
  }

}
