// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime.codec;

/**
 * A codec for custom attribute types. Plain values (strings, numbers, booleans) of its
 * attributes are written without it.
 */
public interface AttributeTypeCodec {
    String getLogType();

    void appendLogValue(StringBuffer buf, Object value, boolean truncate, boolean hide);
}
