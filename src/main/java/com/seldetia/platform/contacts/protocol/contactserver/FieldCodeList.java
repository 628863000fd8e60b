/*
 * Typed list of FieldCode entries, adding no behaviour of its own.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public class FieldCodeList extends AbstractList<FieldCode> {
}
