// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.collections;

/**
 * The kinds of value a key-value pair holds.
 */
public enum ValueType {
    STRING, WIDE_STRING, INT, BINARY, LIST
}
