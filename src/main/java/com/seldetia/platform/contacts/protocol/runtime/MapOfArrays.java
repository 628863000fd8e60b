/*
 * Groups values by key in a HashMap of ArrayLists, creating a key's list on first use and keeping
 * duplicates.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Several values per key, kept in the order they were added.
 */
public class MapOfArrays extends HashMap<String, ArrayList> {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("unchecked")
    public void add(String key, Object value) {
        computeIfAbsent(key, k -> new ArrayList()).add(value);
    }
}
