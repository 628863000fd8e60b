/*
 * Typed list of DatabaseInfo entries, adding nothing to AbstractList.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

@SuppressWarnings("serial")
public class DatabaseInfoList extends AbstractList<DatabaseInfo>
{
}
