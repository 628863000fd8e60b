package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;

import java.util.Enumeration;

/**
 * Marshaler for ContactInteractions
 */

public class ContactInteractionListCustomMarshaler implements CustomMarshaling {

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
		// Each interaction is stored under its Index, and InteractionId is renamed to Id.
		// InteractionAttributes is flattened into an Attributes map of name to value.
		if ("ContactInteractions".equals(key)) {
			KeyValueCollection kv = (KeyValueCollection) val;
			KeyValueCollection sc = outKv.getList("ContactInteractions");
			if (sc == null) {
				sc = new KeyValueCollection();
				outKv.addList("ContactInteractions", sc);
			}
			KeyValueCollection inter = new KeyValueCollection();
			// inter is registered first and then filled in place.
			sc.addList(kv.getInt("Index").toString(), inter);
			inter.addString("Id", kv.getString("InteractionId"));
			Enumeration attributes = kv.getEnumeration("InteractionAttributes");
			if (attributes.hasMoreElements()) {
				KeyValueCollection ia = new KeyValueCollection();
				do {
					KeyValueCollection list = ((KeyValuePair) attributes.nextElement()).getTKVValue();
					// Values are read as strings on the way out. Unmarshal puts back whatever
					// object is stored.
					ia.addString(list.getString("AttributeName"), list.getString("AttributeValue"));
				} while (attributes.hasMoreElements());
				inter.addList("Attributes", ia);
			}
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
		if ("ContactInteractions".equals(key)) {
			KeyValueCollection kv = (KeyValueCollection) val;
			for(Object aKv : kv) {
				KeyValuePair pair = (KeyValuePair) aKv;
				// The key must be an integer string, or Integer.valueOf throws
				// NumberFormatException.
				int index = Integer.valueOf(pair.getStringKey());
				KeyValueCollection ikv = (KeyValueCollection) pair.getValue();
				KeyValueCollection newkv = new KeyValueCollection();
				newkv.addInt("Index", index);
				newkv.addString("InteractionId", ikv.getString("Id"));
				outKv.addList("ContactInteractions", newkv);
				KeyValueCollection ia = ikv.getList("Attributes");
				if (ia != null) {
				for (Object ia1 : ia) {
					KeyValuePair pair1 = (KeyValuePair) ia1;
					KeyValueCollection attrs = new KeyValueCollection();
					// Each attribute collection is added before it is filled, since it is filled
					// in place.
					newkv.addList("InteractionAttributes", attrs);
					attrs.addString("AttributeName", pair1.getStringKey());
					attrs.addObject("AttributeValue", pair1.getValue());
				}
				}
			}
			return CustomMarshaling.PROCESSED_COMPLETELLY;
		}
		return CustomMarshaling.NOT_PROCESSED;
	}
}
