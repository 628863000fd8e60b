/*
 * Typed list of PortInfo entries adding nothing to AbstractList.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public class PortInfoList extends AbstractList<PortInfo> {
}
