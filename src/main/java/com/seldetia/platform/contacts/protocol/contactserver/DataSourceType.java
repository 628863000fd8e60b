/*
 * Named enumeration of data source roles with two values, Main and Archive, looked up by name
 * through NamedGEnum.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public final class DataSourceType extends NamedGEnum
{

	/**
	 * Next ordinal to hand out. It is declared before the constants because static initializers
	 * run in textual order, so Main gets 0 and Archive gets 1.
	 */
	private static int counter = 0;

	private DataSourceType(int ordinal, String name, String longName)
	{
		super(ordinal, name, longName, com.seldetia.platform.contacts.protocol.contactserver.DataSourceType.class);
		counter = ordinal + 1;
	}
	private DataSourceType(String name, String longName)
	{
		this(counter++, name, longName);
	}

	public static final DataSourceType Main = new DataSourceType("main", "Main");
	public static final DataSourceType Archive = new DataSourceType("archive", "Archive");

	/**
	 * Same lookup as create. fromEnum is its inverse and maps null to null.
	 */
	public static DataSourceType toEnum(String val)
	{
		return (DataSourceType) NamedGEnum.getValue(com.seldetia.platform.contacts.protocol.contactserver.DataSourceType.class, val);
	}

	public static String fromEnum(DataSourceType val)
	{
		if (val == null) return null;
		return val.name();
	}

	public static DataSourceType create(String name)
	{
		return (DataSourceType) NamedGEnum.getValue(DataSourceType.class, name);
	}
}
