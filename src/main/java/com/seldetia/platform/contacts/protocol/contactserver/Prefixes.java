/*
 * Named enumeration of the NOT, AND and OR prefixes, with string lookup and conversion delegated
 * to NamedGEnum.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public final class Prefixes extends NamedGEnum {
    /**
     * Declared before the constants so it is zero when they are built; each construction leaves it
     * at ordinal + 1, giving Not 0, And 1 and Or 2.
     */
    private static int counter = 0;
    private Prefixes(int ordinal, String name, String longName) { super(ordinal, name, longName, Prefixes.class); counter = ordinal + 1; }
    private Prefixes(String name, String longName) { this(counter++, name, longName); }

    public static final Prefixes Not = new Prefixes("NOT", "Not");
    public static final Prefixes And = new Prefixes("AND", "And");
    public static final Prefixes Or = new Prefixes("OR", "Or");

    public static Prefixes toEnum(String val) {
        return (Prefixes) NamedGEnum.getValue(Prefixes.class, val);
    }

    public static String fromEnum(Prefixes val) {
        if(val == null) {return null;}
        return val.name();
    }
    public static Prefixes create(String name) {
        return (Prefixes) NamedGEnum.getValue(Prefixes.class, name);     
    }
}
