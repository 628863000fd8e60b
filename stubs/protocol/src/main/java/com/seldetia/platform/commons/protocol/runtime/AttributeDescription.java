// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime;

/**
 * Describes one attribute of a message: its wire name, the key it is held under, and its type.
 */
public class AttributeDescription {
    private final String name;
    private final String propertyName;
    private final Class valueType;

    /**
     * @param name         the name on the wire and in XML
     * @param propertyName the key in the attribute map
     * @param valueType    the type of the value
     * @param defaultValue not used here
     * @param tagName      not used here
     * @param mandatory    not used here
     */
    public AttributeDescription(String name, String propertyName, Class valueType, Object defaultValue,
            String tagName, boolean mandatory) {
        this.name = name;
        this.propertyName = propertyName;
        this.valueType = valueType;
    }

    public String getName() {
        return name;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Class getValueType() {
        return valueType;
    }
}
