/*
 * Defines the fixed index kinds contact, interaction and srl as NamedGEnum constants registered
 * under IndexNameType.class. toEnum and create both look a constant up by its name. counter hands
 * out ordinals in declaration order, so Contact is 0, Interaction 1 and SRL 2.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public final class IndexNameType extends NamedGEnum {
    private static int counter = 0;

    private IndexNameType(int ordinal, String name, String longName) {
        super(ordinal, name, longName, IndexNameType.class);
        // Sets counter one past this ordinal, so the next two-argument constructor continues the
        // sequence.
        counter = ordinal + 1;
    }

    private IndexNameType(String name, String longName) {
        this(counter++, name, longName);
    }

    public static IndexNameType toEnum(String val) {
        return (IndexNameType) NamedGEnum.getValue(IndexNameType.class, val);
    }

    public static String fromEnum(IndexNameType val) {
        // A null input maps to null instead of throwing.
        if (val == null) {
            return null;
        }
        return val.name();
    }

    public static IndexNameType create(String name) {
        return (IndexNameType) NamedGEnum.getValue(IndexNameType.class, name);
    }

    public static final IndexNameType Contact = new IndexNameType("contact", "Contact");
    public static final IndexNameType Interaction = new IndexNameType("interaction", "Interaction");
    public static final IndexNameType SRL = new IndexNameType("srl", "SRL");
}
