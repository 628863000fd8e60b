/*
 * Fixed set of four processing states, each given an explicit ordinal from 0 to 3. toEnum looks a
 * state up by int, fromEnum returns ordinal(), and create looks a state up by name.
 */
package com.seldetia.platform.contacts.protocol.contactserver;


@SuppressWarnings("unchecked")
public final class Statuses extends NamedGEnum
{

    private static int counter = 0;


    private Statuses(int ordinal, java.lang.String name, java.lang.String longName) {
        super(ordinal, name, longName, Statuses.class);
        counter = ordinal + 1;
    }


    private Statuses(java.lang.String name, java.lang.String longName) {
        this(counter++, name, longName);
    }


    /** "New" */
    public static final Statuses New = new Statuses(0, "New", "New");

    /** "Pending" */
    public static final Statuses Pending = new Statuses(1, "Pending", "Pending");

    /** "InProcess" */
    public static final Statuses InProcess = new Statuses(2, "InProcess", "InProcess");

    /** "Stopped" */
    public static final Statuses Stopped = new Statuses(3, "Stopped", "Stopped");

    /**
     * val is unboxed with intValue(), so a null argument throws NullPointerException instead of
     * returning null the way fromEnum does.
     */
    public static Statuses toEnum(java.lang.Integer val)
    {
        return (Statuses) getValue(Statuses.class, val.intValue());
    }
    public static java.lang.Integer fromEnum(Statuses val)
    {
        if (val == null)
            return null;
        return val.ordinal();
    }
    public static Statuses create(java.lang.String name)
    {
        return (Statuses) getValue(Statuses.class, name);
    }
}
