// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime;

/**
 * Which key-value binding is in force. The newer one is not available here, so custom
 * marshalers always run.
 */
public final class KVBinding {
    private KVBinding() {
    }

    public static boolean isNewKVBindingActive() {
        return false;
    }
}
