// Stand-in for the platform interface of the same name: only what this project calls.
package com.seldetia.platform.commons.collections.keyvaluebinding;

import com.seldetia.platform.commons.collections.KeyValueCollection;

/**
 * Chooses the object that a key-value list under the key binds to.
 */
public interface Resolver {
    UnmarshalContext resolve(String key, KeyValueCollection kvlist);
}
