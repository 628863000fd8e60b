/*
 * Typed list holding IndexData entries; it adds nothing beyond AbstractList.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public class IndexList extends AbstractList<IndexData> {

}
