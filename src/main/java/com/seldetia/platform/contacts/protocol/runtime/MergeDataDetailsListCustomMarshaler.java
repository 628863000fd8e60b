/*
 * Converts the MergeData attribute in both directions by passing its key-value list to the
 * manager's default string-key routines, with MergeId as the item key. Any other key returns
 * NOT_PROCESSED, so it is left for other handlers.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;

public class MergeDataDetailsListCustomMarshaler implements
		CustomMarshaling {

	@SuppressWarnings("unchecked")
	@Override
	public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv){
		if ("MergeData".equals(key)) { //$NON-NLS-1$
			// The cast requires val to be a key-value collection; any other type throws
			// ClassCastException.
			CustomMarshalManager.defaultStringKeyMarshal(outKv, "MergeData", "MergeId", (KeyValueCollection) val); //$NON-NLS-1$
		} else {
			return CustomMarshaling.NOT_PROCESSED;
		}
		return CustomMarshaling.PROCESSED_COMPLETELLY;
	}

	@SuppressWarnings("unchecked")
	@Override
	public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv){
		if ("MergeData".equals(key)) { //$NON-NLS-1$
			CustomMarshalManager.defaultStringKeyUnmarshal(outKv, "MergeData", "MergeId", (KeyValueCollection) val); //$NON-NLS-1$
		} else {
			return CustomMarshaling.NOT_PROCESSED;
		}
		return CustomMarshaling.PROCESSED_COMPLETELLY;
	}

}
