package com.seldetia.platform.contacts.protocol.contactserver;

/**
 * List of DeleteAttributesInfo; AbstractList merges entries that share an attribute name when it
 * binds.
 */
public class DeleteAttributesList extends AbstractList<DeleteAttributesInfo>
{
}
