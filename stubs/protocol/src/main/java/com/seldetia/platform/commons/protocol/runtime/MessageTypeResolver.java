// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime;

/**
 * Finds the class for a short type name used in XML.
 */
public final class MessageTypeResolver {
    private MessageTypeResolver() {
    }

    /**
     * Tries the name under the Java package prefix, as given, and under java.lang and java.util.
     * A name under the other platform's prefix is looked up under the Java prefix.
     */
    public static Class classForName(String name, String javaPrefix, String otherPrefix, ClassLoader loader)
            throws ClassNotFoundException {
        if (name.startsWith(otherPrefix)) {
            name = name.substring(otherPrefix.length());
        }
        for (String candidate : new String[] {javaPrefix + name, name, "java.lang." + name, "java.util." + name}) {
            try {
                return Class.forName(candidate, true, loader);
            } catch (ClassNotFoundException e) {
                // try the next one
            }
        }
        throw new ClassNotFoundException(name);
    }

    public static boolean isString(String typeName) {
        return "string".equalsIgnoreCase(typeName);
    }

    public static boolean isInt(String typeName) {
        return "int".equalsIgnoreCase(typeName);
    }

    public static boolean isBinary(String typeName) {
        return "binary".equalsIgnoreCase(typeName);
    }
}
