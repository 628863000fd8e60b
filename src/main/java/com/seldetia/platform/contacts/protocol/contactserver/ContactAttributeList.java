/*
 * An Attribute list used as a contact's attribute field.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public class ContactAttributeList extends AbstractList<Attribute>{

    public ContactAttributeList(){
       super();
    }

}
