/*
 * Handles the StandardResponse attribute by sending its nested list back through the owning
 * manager, so the registered handlers process it too. Marshal merges the converted list into the
 * output; unmarshal keeps it nested under the original key.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.protocol.ProtocolException;

class StandardResponseMarshaler implements CustomMarshaling {

	private CustomMarshalManager engine = null;
	
	public StandardResponseMarshaler(CustomMarshalManager engine) {
		this.engine = engine;
	}

	@SuppressWarnings("unchecked")
	@Override
	public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv)
			throws ProtocolException {
		// The nested list is read from inKv by key rather than taken from val.
		outKv.addAll(engine.marshal(inKv.getList(key)));
		return CustomMarshaling.PROCESSED_COMPLETELLY;
	}

	@SuppressWarnings("unchecked")
	@Override
	public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv)
			throws ProtocolException {
		outKv.addList(key, engine.unmarshal(inKv.getList(key)));
		return CustomMarshaling.PROCESSED_COMPLETELLY;
	}

}
