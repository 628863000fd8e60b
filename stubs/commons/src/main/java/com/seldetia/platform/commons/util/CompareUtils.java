// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons.util;

import java.util.Arrays;

/**
 * Null-safe equality and hash codes; arrays are compared by content.
 */
public final class CompareUtils {
    private CompareUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return Arrays.deepEquals(new Object[] {a}, new Object[] {b});
    }

    public static int hashCode(Object value) {
        return value == null ? 0 : Arrays.deepHashCode(new Object[] {value});
    }
}
