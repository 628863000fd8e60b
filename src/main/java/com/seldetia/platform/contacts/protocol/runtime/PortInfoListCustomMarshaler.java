/*
 * Converts the Ports attribute between two shapes. Marshal gathers each incoming port record into
 * one shared Ports list, filed under the record's Id. Unmarshal splits that keyed list back into
 * separate Ports entries, one per port.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.Pair;

import java.util.Iterator;

public class PortInfoListCustomMarshaler implements
		CustomMarshaling {

	@Override
	public int marshal(KeyValueCollection outKv, String key, Object value, KeyValueCollection inKv) {
		if ("Ports".equals(key)) {
			KeyValueCollection kv = (KeyValueCollection) value;
			KeyValueCollection ports = outKv.getList("Ports");
			
			// Port records arrive one call at a time, so the Ports list is created on the first
			// call and reused on later ones.
			if (ports == null) {
				ports = new KeyValueCollection();
				outKv.addList("Ports", ports);
			}
							
			KeyValueCollection pi = new KeyValueCollection();
			// Each record is filed under its own Id value, and all of its pairs, the Id included,
			// go into that entry.
			ports.addList(kv.getString("Id"), pi);
			
			Iterator<Pair> iter = kv.iterator();
			while (iter.hasNext()) {
				Pair pair = iter.next();
				String k = pair.getStringKey();
				pi.addObject(k, pair.getValue());
			}
			
		} else {
			return CustomMarshaling.NOT_PROCESSED;
		}

		return CustomMarshaling.PROCESSED_COMPLETELLY;
	}

	@Override
	public int unmarshal(KeyValueCollection outKv, String key, Object value, KeyValueCollection inKv) {
		if ("Ports".equals(key)) {
			KeyValueCollection kv = (KeyValueCollection) value;
						
			Iterator<Pair> iterBasic = kv.iterator();

			while (iterBasic.hasNext()) {
				Pair pair = iterBasic.next();
				String pid = pair.getStringKey();
				KeyValueCollection piKv = new KeyValueCollection();
				piKv.addAll((KeyValueCollection)pair.getValue());
				KeyValueCollection pic = new KeyValueCollection();				
				pic.addList(pid, piKv);
				// Adding one Ports entry per port, instead of one combined list, undoes the
				// grouping that marshal builds.
				outKv.addList("Ports", pic);
			}
		} else {
			return CustomMarshaling.NOT_PROCESSED;
		}

		return CustomMarshaling.PROCESSED_COMPLETELLY;
	}

}
