/*
 * Enum base that pairs each constant's name with an optional long name and looks constants up by
 * either one.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.GEnum;

import java.util.Collection;
import java.util.Iterator;

public abstract class NamedGEnum extends GEnum {
	private static final long serialVersionUID = 3909270007232658133L;

	private String longName;

	protected NamedGEnum(int ordinal, String name, String longName,
			Class cls) {
		super(ordinal, name, cls);
		this.longName = longName;
	}
	
	/**
	 * Falls back to name() when the constructor was given a null long name.
	 */
	public String getLongName() {
		if (longName != null) {
			return longName;
		}
		return name();
	}

	/**
	 * Returns the first registered constant whose name, or failing that whose long name, equals
	 * name. Returns null when enumClass has no registry or nothing matches, including when name is
	 * null.
	 */
	public static NamedGEnum getValue(Class enumClass, String name) {
		if (! NamedGEnum.class.isAssignableFrom(enumClass)) {
			throw new IllegalArgumentException("Class should be based on NamedGEnum");
		}
		Collection classRegistry = values(enumClass);
		if (classRegistry == null) {
			return null;
		}
		Iterator iter = classRegistry.iterator();
		while (iter.hasNext()) {
			NamedGEnum obj = (NamedGEnum) iter.next();
			if (obj.name().equals(name)) {
				return obj;
			}
			if (obj.getLongName() != null && obj.getLongName().equals(name)) {
				return obj;
			}
		}
		return null;
	}

	public String toString() {
		return getLongName();
	}

}
