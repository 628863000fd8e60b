// Stand-in for the platform interface of the same name: only what this project calls.
package com.seldetia.platform.commons.collections;

/**
 * A key with its value.
 */
public interface Pair {
    String getStringKey();

    Object getValue();
}
