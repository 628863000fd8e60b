// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons.collections;

import java.util.Objects;

/**
 * A string value that travels as a wide (UTF) string.
 */
public final class UTFValue {
    private final String value;

    public UTFValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UTFValue && Objects.equals(value, ((UTFValue) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
