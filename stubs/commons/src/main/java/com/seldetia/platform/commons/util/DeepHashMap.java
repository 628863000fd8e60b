// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Attribute map of a message; keeps the order in which attributes were put.
 */
public class DeepHashMap extends LinkedHashMap {
    private static final long serialVersionUID = 1L;

    /**
     * Copies every entry of the source, null values included.
     */
    @SuppressWarnings("unchecked")
    public void putAbsolutlyAll(Map source) {
        putAll(source);
    }
}
