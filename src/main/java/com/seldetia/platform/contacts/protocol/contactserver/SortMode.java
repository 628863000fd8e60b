/*
 * Two sort directions built on NamedGEnum, each with a short and a long name; toEnum and create
 * both look an instance up by name, and fromEnum returns name().
 */
package com.seldetia.platform.contacts.protocol.contactserver;


@SuppressWarnings("unchecked")
public final class SortMode extends NamedGEnum
{

    private static int counter = 0;


    private SortMode(int ordinal, java.lang.String name, java.lang.String longName) {
        super(ordinal, name, longName, SortMode.class);
        counter = ordinal + 1;
    }


    /**
     * counter is initialised before the constants, so Ascending gets ordinal 0, the first
     * constructor then sets counter to 1, and Descending gets 1.
     */
    private SortMode(java.lang.String name, java.lang.String longName) {
        this(counter++, name, longName);
    }


    /** Sort in ascending order. */
    public static final SortMode Ascending = new SortMode("ASC", "Ascending");

    /** Sort in descending order. */
    public static final SortMode Descending = new SortMode("DSC", "Descending");

    public static SortMode toEnum(java.lang.String val)
    {
        return (SortMode) getValue(SortMode.class, val);
    }
    public static java.lang.String fromEnum(SortMode val)
    {
        if (val == null)
            return null;
        return val.name();
    }
    public static SortMode create(java.lang.String name)
    {
        return (SortMode) getValue(SortMode.class, name);
    }
}
