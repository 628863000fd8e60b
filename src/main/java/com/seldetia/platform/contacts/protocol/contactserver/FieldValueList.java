package com.seldetia.platform.contacts.protocol.contactserver;

/**
 * List type for FieldValue elements; declares no members of its own.
 */
public class FieldValueList extends AbstractList<FieldValue> {

}
