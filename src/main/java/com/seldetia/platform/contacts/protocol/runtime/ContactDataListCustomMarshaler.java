package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.collections.Pair;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Marshaler for ContactData
 */
public class ContactDataListCustomMarshaler implements CustomMarshaling {

	/**
	 * Marshal Custom class from CLL to KVList
	 *
	 * @param outKv      KVlist where result should be placed
	 * @param key        Name of Field
	 * @param val        Value of field as KeyValueCollection
	 * @param inKv       not used
	 * @return 0 - if custom marshal OK, 2 - if not supported
	 */
	@Override
	public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
		// Each ContactData entry is stored under its Index. ContactAttributesList is flattened
		// into an Attributes map of AttributeName to AttributeValue.
		if ("ContactData".equals(key)) {
			KeyValueCollection kv = (KeyValueCollection) val;
			KeyValueCollection sc = outKv.getList("ContactData");
			if (sc == null) {
				sc = new KeyValueCollection();
				outKv.addList("ContactData", sc);
			}
			KeyValueCollection item = new KeyValueCollection();
			// Id is copied only when present.
			if (kv.getPair("Id") != null)
				item.addObject("Id", kv.getPair("Id").getValue());

			Enumeration attributes = kv.getEnumeration("ContactAttributesList");
			// Attributes is added only when there is at least one entry. The do-while relies on
			// this check.
			if (attributes.hasMoreElements()) {
				KeyValueCollection newatrs = new KeyValueCollection();
				do {
					KeyValueCollection list = ((KeyValuePair) attributes.nextElement()).getTKVValue();
					// AttributeName becomes the map key, so a repeated name adds a second entry
					// under the same key.
					newatrs.addObject(list.getString("AttributeName"), list.getPair("AttributeValue").getValue());
				} while (attributes.hasMoreElements());
				item.addList("Attributes", newatrs);
			}
			// Index is turned into the string key, e.g. 2 becomes "2".
			sc.addList(kv.getInt("Index").toString(), item);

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
	public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
		if ("ContactData".equals(key)) {
			KeyValueCollection kv = (KeyValueCollection) val;
			for(Object o : kv) {
				Pair pair = (Pair) o;
				if (pair != null) {
					String k = pair.getStringKey();
					KeyValueCollection data = (KeyValueCollection) pair.getValue();
					KeyValueCollection newKv = new KeyValueCollection();
					// The key must be an integer string, or Integer.valueOf throws
					// NumberFormatException.
					newKv.addInt("Index", Integer.valueOf(k));

					if (data.getPair("Id") != null)
						newKv.addObject("Id", data.getPair("Id").getValue());

					KeyValueCollection oldAtrs = data.getList("Attributes");
					if (oldAtrs != null) {
						Iterator iter = oldAtrs.iterator();
						while (iter.hasNext()) {
							Pair pair1 = (Pair) iter.next();
							if (pair1 != null) {
								Object atrVal = pair1.getValue();
								// Attributes with a null value are dropped and produce no
								// ContactAttributesList entry.
								if (atrVal != null) {
									KeyValueCollection newAtrs = new KeyValueCollection();
									newAtrs.addString("AttributeName", pair1.getStringKey());
									newAtrs.addObject("AttributeValue", atrVal);
									newKv.addList("ContactAttributesList", newAtrs);
								}
							}
						}
					}
					outKv.addList("ContactData", newKv);
				}
			}
			return CustomMarshaling.PROCESSED_COMPLETELLY;
		}
		return CustomMarshaling.NOT_PROCESSED;
	}
}
