// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime;

import java.util.Map;

/**
 * The name of a message or data type and the descriptions of its attributes.
 */
public class MetaData {
    private final String name;
    private final Map<String, AttributeDescription> attributes;

    public MetaData(String id, String name, Map compoundData, Map attributes, Map tagMapping) {
        this.name = name;
        this.attributes = attributes;
    }

    public String getName() {
        return name;
    }

    /**
     * The descriptions, keyed by attribute name; one description may stand under several keys.
     */
    public Map<String, AttributeDescription> getAttributes() {
        return attributes;
    }

    /**
     * The description whose wire name is the given one, or null.
     */
    public AttributeDescription findByName(String wireName) {
        for (AttributeDescription description : attributes.values()) {
            if (description.getName().equals(wireName)) {
                return description;
            }
        }
        return null;
    }
}
