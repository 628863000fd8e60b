/*
 * Typed list of FieldData entries, adding no behaviour of its own.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public class FieldDataList extends AbstractList<FieldData> {
}
