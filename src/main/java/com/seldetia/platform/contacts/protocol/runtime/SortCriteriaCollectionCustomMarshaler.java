/*
 * Translates sort criteria between two forms. Marshal gathers each criterion into one SortCriteria
 * list keyed by its SortIndex and renames SortOperator to Operator. Unmarshal expands that list
 * back into one SortCriteria entry per index and reverses the renaming.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;

import java.util.Iterator;

public class SortCriteriaCollectionCustomMarshaler implements
		CustomMarshaling {

	@SuppressWarnings("unchecked")
	@Override
	public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv){
		if ("SortCriteria".equals(key)) { //$NON-NLS-1$
			KeyValueCollection kv = (KeyValueCollection)val;
			KeyValueCollection sc = outKv.getList("SortCriteria"); //$NON-NLS-1$
			if (sc == null) {
				sc = new KeyValueCollection();
				outKv.addList("SortCriteria", sc); //$NON-NLS-1$
			}
			KeyValueCollection item = new KeyValueCollection();
			// The operator and the attribute name are both optional; a missing one is simply left
			// out of the item.
			KeyValuePair pair = kv.getPair("SortOperator"); //$NON-NLS-1$
			if (pair != null)
			  item.addObject("Operator", pair.getValue()); //$NON-NLS-1$
			pair = kv.getPair("AttrName"); //$NON-NLS-1$
			if (pair != null)
			  item.addObject("AttrName", pair.getValue()); //$NON-NLS-1$
			// The key is the decimal text of SortIndex, so index 2 is filed under "2", and
			// unmarshal can parse that back.
			sc.addList(String.valueOf(kv.getInt("SortIndex")), item); //$NON-NLS-1$
		} else {
			return CustomMarshaling.NOT_PROCESSED;
		}
		return CustomMarshaling.PROCESSED_COMPLETELLY;
	}
	@SuppressWarnings("unchecked")
	@Override
	
	public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv){
		
		if ("SortCriteria".equals(key)) { //$NON-NLS-1$
			KeyValueCollection kv = (KeyValueCollection)val;
						
			Iterator<KeyValuePair> it = kv.iterator();
			while(it.hasNext()) { 
				KeyValuePair pair = it.next();
				String k = pair.getStringKey();
				KeyValueCollection data = pair.getTKVValue();
				KeyValueCollection sc = new KeyValueCollection();				
				pair = data.getPair("Operator"); //$NON-NLS-1$
				if (pair != null)
				  sc.addObject("SortOperator", pair.getValue()); //$NON-NLS-1$
				pair = data.getPair("AttrName"); //$NON-NLS-1$
				if (pair != null)
				  sc.addObject("AttrName", pair.getValue()); //$NON-NLS-1$
				// Integer.parseInt throws NumberFormatException on a non-decimal key, so keys must
				// have the String.valueOf form that marshal writes.
				sc.addInt("SortIndex", Integer.parseInt(k)); //$NON-NLS-1$
				outKv.addList("SortCriteria", sc); //$NON-NLS-1$
			}
		} else {
			return CustomMarshaling.NOT_PROCESSED;
		}
		return CustomMarshaling.PROCESSED_COMPLETELLY;
	}
}
