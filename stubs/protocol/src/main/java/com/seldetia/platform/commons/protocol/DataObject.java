// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

/**
 * A value object that prints itself, hiding and truncating on request.
 */
public abstract class DataObject {
    public abstract String toString(boolean hide, boolean truncate);
}
