// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The attributes that printing hides, named per protocol and message or type.
 */
public final class LogHiddenAttributes {
    private static final Map<String, AttributeSet> HIDDEN = new ConcurrentHashMap<>();

    private LogHiddenAttributes() {
    }

    /**
     * The names of the attributes of one message or type that print as "[output suppressed]".
     */
    public static final class AttributeSet {
        private final Set<String> names;

        AttributeSet(Set<String> names) {
            this.names = names;
        }

        public boolean contains(String name) {
            return names.contains(name);
        }
    }

    /**
     * Hides the attributes of the message or type; no attribute names shows them all again.
     */
    public static void hide(String protocolName, String name, String... attributes) {
        if (attributes.length == 0) {
            HIDDEN.remove(protocolName + "/" + name);
        } else {
            HIDDEN.put(protocolName + "/" + name, new AttributeSet(new HashSet<>(Arrays.asList(attributes))));
        }
    }

    static AttributeSet get(String protocolName, String name) {
        return HIDDEN.get(protocolName + "/" + name);
    }
}
