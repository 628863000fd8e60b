/*
 * Typed list of StandardResponse items, with all behaviour from AbstractList.
 */
package com.seldetia.platform.contacts.protocol.contactserver;


@SuppressWarnings({ "unchecked", "rawtypes" })
public class StandardResponseList extends AbstractList<StandardResponse>
{
}
