/*
 * Typed list of Property entries adding nothing to AbstractList.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public class PropertyList extends AbstractList<Property> {
}
