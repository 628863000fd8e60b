/*
 * Contract for per-key handlers that CustomMarshalManager calls. Each method writes into outKv and
 * returns one of the three codes below, which tells the manager whether to copy the original pair
 * as well.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.protocol.ProtocolException;

public interface CustomMarshaling {
    static final int PROCESSED_COMPLETELLY = 0;
    static final int PROCESSED_NEED_DEFAULT = 1;
    static final int NOT_PROCESSED = 2;
    int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) throws ProtocolException;
    int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) throws ProtocolException;
}
