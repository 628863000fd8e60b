/*
 * Plain list of AttributesHeader entries with the shared printing and binding behaviour.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public class AttributesList
    extends AbstractList<AttributesHeader>
{
    public AttributesList() {
        super();
    }

}
