// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of typed key-value pairs in which a key may repeat. The single-value getters
 * answer from the first pair with the key.
 */
@SuppressWarnings("rawtypes")
public class KeyValueCollection implements Iterable, Cloneable {
    private ArrayList<KeyValuePair> pairs = new ArrayList<>();

    public void addString(String key, String value) {
        pairs.add(new KeyValuePair(key, ValueType.STRING, value));
    }

    public void addInt(String key, int value) {
        pairs.add(new KeyValuePair(key, ValueType.INT, value));
    }

    public void addBinary(String key, byte[] value) {
        pairs.add(new KeyValuePair(key, ValueType.BINARY, value));
    }

    public void addList(String key, KeyValueCollection value) {
        pairs.add(new KeyValuePair(key, ValueType.LIST, value));
    }

    /**
     * Adds a pair typed by the value (see KeyValuePair.of).
     */
    public void addObject(String key, Object value) {
        pairs.add(KeyValuePair.of(key, value));
    }

    /**
     * Appends every pair of the other collection.
     */
    public void addAll(KeyValueCollection other) {
        if (other != null) {
            pairs.addAll(other.pairs);
        }
    }

    public KeyValuePair getPair(String key) {
        for (KeyValuePair pair : pairs) {
            if (pair.getStringKey().equals(key)) {
                return pair;
            }
        }
        return null;
    }

    public boolean containsKey(String key) {
        return getPair(key) != null;
    }

    public String getString(String key) {
        KeyValuePair pair = getPair(key);
        return pair == null ? null : pair.getStringValue();
    }

    public Integer getInt(String key) {
        KeyValuePair pair = getPair(key);
        return pair != null && pair.getValue() instanceof Integer ? (Integer) pair.getValue() : null;
    }

    public KeyValueCollection getList(String key) {
        KeyValuePair pair = getPair(key);
        return pair == null ? null : pair.getTKVValue();
    }

    /**
     * Removes every pair with the key.
     */
    public void remove(String key) {
        pairs.removeIf(pair -> pair.getStringKey().equals(key));
    }

    public int length() {
        return pairs.size();
    }

    public Object[] toArray() {
        return pairs.toArray();
    }

    @Override
    public Iterator iterator() {
        return pairs.iterator();
    }

    public Enumeration getEnumeration() {
        return Collections.enumeration(new ArrayList<>(pairs));
    }

    /**
     * The pairs with the key, in order.
     */
    public Enumeration getEnumeration(String key) {
        List<KeyValuePair> found = new ArrayList<>();
        for (KeyValuePair pair : pairs) {
            if (pair.getStringKey().equals(key)) {
                found.add(pair);
            }
        }
        return Collections.enumeration(found);
    }

    /**
     * A copy whose own list of pairs can change without touching this one.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        KeyValueCollection copy = (KeyValueCollection) super.clone();
        copy.pairs = new ArrayList<>(pairs);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof KeyValueCollection && pairs.equals(((KeyValueCollection) obj).pairs);
    }

    @Override
    public int hashCode() {
        return pairs.hashCode();
    }

    @Override
    public String toString() {
        return pairs.toString();
    }
}
