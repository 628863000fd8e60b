/*
 * Reports the names of attributes an implementing object treats as null.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public interface INullableAttributes {
	public String[] getNullAttributes();
}
