package com.seldetia.platform.contacts.protocol.contactserver;

/**
 * Holds Contact entries and adds nothing to AbstractList.
 */
public class ContactDataList extends AbstractList<Contact> {
    
    
    /**
     * Simple constructor of objects from this class.
     */
    public ContactDataList(){
        super();
    }
    
}
