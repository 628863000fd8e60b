// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * References 1, 2, 3 and so on, as Integer.
 */
public class IntReferenceBuilder implements ReferenceBuilder {
    private final AtomicInteger last = new AtomicInteger();

    @Override
    public Object createReference() {
        return last.incrementAndGet();
    }
}
