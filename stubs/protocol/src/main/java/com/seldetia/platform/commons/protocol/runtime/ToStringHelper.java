// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime;

public final class ToStringHelper {
    private ToStringHelper() {
    }

    /**
     * The attributes named hidden for the protocol and message or type, or null.
     */
    public static LogHiddenAttributes.AttributeSet getHiddenAttributes(String protocolName, String name) {
        return LogHiddenAttributes.get(protocolName, name);
    }
}
