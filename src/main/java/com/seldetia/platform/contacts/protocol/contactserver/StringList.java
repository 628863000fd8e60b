package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.collections.AbstractList;

/**
 * Typed list of strings. All behaviour comes from AbstractList.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class StringList extends AbstractList<String>
{
}
