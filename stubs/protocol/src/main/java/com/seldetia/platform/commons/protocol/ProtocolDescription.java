// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Objects;

/**
 * Names a protocol: the SDK it belongs to and its own name.
 */
public final class ProtocolDescription {
    /**
     * Marks a protocol class with the SDK and protocol names it implements.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Tag {
        String sdkName();

        String protocolName();
    }

    private final String sdkName;
    private final String protocolName;

    public ProtocolDescription(String sdkName, String protocolName) {
        this.sdkName = sdkName;
        this.protocolName = protocolName;
    }

    public String getProtocolName() {
        return protocolName;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ProtocolDescription
                && Objects.equals(sdkName, ((ProtocolDescription) obj).sdkName)
                && Objects.equals(protocolName, ((ProtocolDescription) obj).protocolName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sdkName, protocolName);
    }

    @Override
    public String toString() {
        return sdkName + "." + protocolName;
    }
}
