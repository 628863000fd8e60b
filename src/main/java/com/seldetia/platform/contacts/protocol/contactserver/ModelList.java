/*
 * Typed list of Model elements, adding nothing to AbstractList.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public class ModelList extends AbstractList<Model> {

}
