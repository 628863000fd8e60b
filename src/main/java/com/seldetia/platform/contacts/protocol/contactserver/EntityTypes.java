/*
 * A closed set of entity kinds built on NamedGEnum. Each constant registers with the explicit
 * ordinal passed to the constructor. toEnum turns an Integer into a constant through getValue, and
 * fromEnum turns a constant back into its Integer.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

/**
 * Interaction entity types. The explicit ordinal is the id that travels as EntityTypeId and that
 * BaseEntityAttributes.resolve compares.
 */
public final class EntityTypes extends NamedGEnum
{

    /**
     * The private constructor keeps the set of values fixed to the six constants declared below.
     */
    private EntityTypes(int ordinal, java.lang.String name, java.lang.String longName) {
        super(ordinal, name, longName, EntityTypes.class);
    }


    public static final EntityTypes Callback = new EntityTypes(0, "Callback", "Callback");

    public static final EntityTypes Chat = new EntityTypes(1, "Chat", "Chat");

    public static final EntityTypes EmailIn = new EntityTypes(2, "EmailIn", "EmailIn");

    public static final EntityTypes EmailOut = new EntityTypes(3, "EmailOut", "EmailOut");

    public static final EntityTypes PhoneCall = new EntityTypes(4, "PhoneCall", "PhoneCall");

    public static final EntityTypes CoBrowse = new EntityTypes(5, "CoBrowse", "CoBrowse");

    public static EntityTypes toEnum(java.lang.Integer val)
    {
        // val.intValue() throws NullPointerException for a null argument, unlike fromEnum, which
        // maps null to null.
        return (EntityTypes) getValue(EntityTypes.class, val.intValue());
    }
    /**
     * Gives the wire id, for example PhoneCall becomes 4.
     */
    public static java.lang.Integer fromEnum(EntityTypes val)
    {
        if (val == null)
            return null;
        // The int ordinal is boxed to an Integer on return.
        return val.ordinal();
    }
}
