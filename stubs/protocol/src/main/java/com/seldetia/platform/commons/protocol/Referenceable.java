// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

/**
 * A message that carries the reference which pairs a request with its answer.
 */
public interface Referenceable {
    Object retreiveReference();

    void updateReference(Object reference);
}
