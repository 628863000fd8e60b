// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime;

import com.seldetia.platform.commons.protocol.runtime.codec.NoDataCodec;

/**
 * An attribute whose value is written and read by a codec.
 */
public class CodecAttributeDescription extends AttributeDescription {
    private final Class codecClass;
    private NoDataCodec codec;

    public CodecAttributeDescription(Class codecClass, String name, String propertyName, Class valueType,
            Object defaultValue, String tagName, boolean mandatory) {
        super(name, propertyName, valueType, defaultValue, tagName, mandatory);
        this.codecClass = codecClass;
    }

    public synchronized NoDataCodec getCodec() {
        if (codec == null) {
            try {
                codec = (NoDataCodec) codecClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create codec " + codecClass.getName(), e);
            }
        }
        return codec;
    }
}
