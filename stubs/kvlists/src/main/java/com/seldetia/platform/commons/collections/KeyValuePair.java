// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons.collections;

import java.util.Arrays;
import java.util.Objects;

/**
 * One typed entry of a KeyValueCollection.
 */
public final class KeyValuePair implements Pair {
    private final String key;
    private final ValueType type;
    private final Object value;

    public KeyValuePair(String key, ValueType type, Object value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    /**
     * The type follows the value: String, UTFValue, Integer, byte[] or KeyValueCollection.
     */
    public static KeyValuePair of(String key, Object value) {
        if (value instanceof String) {
            return new KeyValuePair(key, ValueType.STRING, value);
        } else if (value instanceof UTFValue) {
            return new KeyValuePair(key, ValueType.WIDE_STRING, value);
        } else if (value instanceof Integer) {
            return new KeyValuePair(key, ValueType.INT, value);
        } else if (value instanceof byte[]) {
            return new KeyValuePair(key, ValueType.BINARY, value);
        } else if (value instanceof KeyValueCollection) {
            return new KeyValuePair(key, ValueType.LIST, value);
        }
        throw new IllegalArgumentException("Unsupported value type for key '" + key + "': "
                + (value == null ? "null" : value.getClass().getName()));
    }

    @Override
    public String getStringKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public ValueType getValueType() {
        return type;
    }

    /**
     * The text of a string or wide string value, otherwise null.
     */
    public String getStringValue() {
        if (value instanceof UTFValue) {
            return ((UTFValue) value).getValue();
        }
        return value instanceof String ? (String) value : null;
    }

    public KeyValueCollection getTKVValue() {
        return value instanceof KeyValueCollection ? (KeyValueCollection) value : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair other = (KeyValuePair) obj;
        return key.equals(other.key) && type == other.type && Objects.deepEquals(value, other.value);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + (value instanceof byte[] ? Arrays.hashCode((byte[]) value) : Objects.hashCode(value));
    }

    @Override
    public String toString() {
        return key + "=" + (value instanceof byte[] ? Arrays.toString((byte[]) value) : value);
    }
}
