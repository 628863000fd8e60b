package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.collections.util.Hex;
import com.seldetia.platform.commons.protocol.DataObject;

/**
 * All data objects must implement this interface and also overwrite toString() function with ident, hide-able, truncation
 * usage.
 */
public abstract class AbstractPrintable  extends DataObject implements Printable {

    /**
     * Printed in place of the value of a hidden attribute.
     */
    protected static final String SUPRESSED = "[output suppressed]";

    /**
     * Log or print support
     */
    public abstract String toString(int ident, boolean hide, boolean truncate);

    /**
     * Log or print support
     */
    @Override
    public String toString(int ident) {
        return toString(ident, true, true);
    }

    /**
     * Log or print support
     */
    @Override
    public String toString(boolean hide, boolean truncate) {
        return toString(0, hide, truncate);
    }

    /**
     * Helper method to correctly print simple and complex objects.
     */
    @Deprecated
    public static String toString(Object obj, int ident) {
        // Both hiding and truncation are on by default.
        return toString(obj, ident, true, true);
    }

    /**
     * Helper method to correctly print simple and complex objects.
     */
    public static String toString(Object obj, int indent, boolean hide, boolean truncate) {
        if (obj == null)
            return "null";
        else if (obj instanceof AbstractPrintable) {
            return ((AbstractPrintable) obj).toString(indent, hide, truncate);
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            // Arrays longer than 70 bytes show the first 50 and the last 20 bytes plus the length.
            // For example, 100 bytes print bytes 0 to 49, "<...>", bytes 80 to 99 and "
            // [length=100]". Arrays of 70 bytes or fewer print whole.
            if (bytes.length > 70 && truncate) {
                StringBuilder sb = new StringBuilder();
                sb
                        .append(Hex.encodeHex(bytes, 0, 50))
                        .append("<...>")
                        .append(Hex.encodeHex(bytes, bytes.length - 20, 20))
                        .append(" [length=")
                        .append(String.valueOf(bytes.length))
                        .append("]");
                return sb.toString();
            } else {
                return new String(Hex.encodeHex(bytes));
            }
        }
        // Printable objects that do not extend AbstractPrintable use plain toString, which ignores
        // indent, hide and truncate.
        return obj.toString();
    }

    /**
     * Helper method to create string pattern for indentation
     */
    public static StringBuilder createIndent(int indent) {
        // Two spaces per level. Zero or a negative indent gives an empty prefix.
        StringBuilder indentElement = new StringBuilder();
        for (int i = 0; i < indent; i++) {
            indentElement.append("  ");
        }
        return indentElement;
    }

}
