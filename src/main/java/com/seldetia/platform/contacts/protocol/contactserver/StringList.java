/*
 * Typed list of String items, with all behaviour from AbstractList.
 */
package com.seldetia.platform.contacts.protocol.contactserver;


@SuppressWarnings({ "unchecked", "rawtypes" })
public class StringList extends AbstractList<String>
{
}
