package com.seldetia.platform.contacts.protocol.contactserver;

/**
 * Indented printing of an object's properties.
 */
public interface Printable {
	/*
	 *  Returns the string that is formed by combining names and corresponding
	 *  values of all properties of the current object.
	 */
	public String toString(int indent);
}
