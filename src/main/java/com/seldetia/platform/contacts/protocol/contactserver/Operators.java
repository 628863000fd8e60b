/*
 * Seven comparison operators, each with an upper-case name such as "NOT_EQUAL" and a long name
 * such as "NotEqual"; either form resolves back to the constant.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public final class Operators extends NamedGEnum {

	/**
	 * The two-argument constructor takes counter++, and the three-argument one sets counter to
	 * ordinal+1. Constants therefore get ordinals 0 to 6 in declaration order, from Equal as 0 to
	 * Like as 6.
	 */
	private static int counter = 0;

	private Operators(int ordinal, String name, String longName) {
		super(ordinal, name, longName, Operators.class);
		counter = ordinal+1;
	}

	private Operators(String name, String longName) {
		this(counter++, name, longName);
	}

	public static final Operators Equal = new Operators("EQUAL", "Equal");
	public static final Operators NotEqual = new Operators("NOT_EQUAL", "NotEqual");
	public static final Operators Greater = new Operators("GREATER", "Greater");
	public static final Operators GreaterOrEqual = new Operators("GREATER_OR_EQUAL", "GreaterOrEqual");
	public static final Operators Lesser = new Operators("LESSER", "Lesser");
	public static final Operators LesserOrEqual = new Operators("LESSER_OR_EQUAL", "LesserOrEqual");
	public static final Operators Like = new Operators("LIKE", "Like");

	public static Operators toEnum(String val) {
		return (Operators)getValue(Operators.class, val);
	}

	/**
	 * Returns the upper-case name, such as "GREATER_OR_EQUAL", whereas toString gives
	 * "GreaterOrEqual".
	 */
	public static String fromEnum(Operators val) {
		if (val == null) {
			return null;
		}
		return val.name();
	}

	public static Operators create(String name) {
		return (Operators) getValue(Operators.class, name);
	}
}
