/*
 * Base for search criteria: marshal passes the object to the factory overload for its concrete
 * type, and resolve picks the concrete type from the keys of an incoming key-value list.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.contacts.protocol.contactserver.runtime.ContactServerFactory;
import com.seldetia.platform.contacts.protocol.runtime.XmlSerializable;

public abstract class BaseSearchCriteria extends AbstractPrintable implements XmlSerializable {

    protected BaseSearchCriteria() {
    }

    public KeyValueCollection marshal(ContactServerFactory factory) {
        // Subclasses other than the complex and simple kinds marshal to null.
        if (this instanceof ComplexSearchCriteria) {
            return factory.marshal((ComplexSearchCriteria)this);
        }
        else {
            if (this instanceof SimpleSearchCriteria) {
                return factory.marshal((SimpleSearchCriteria)this);
            }
            else {
                return null;
            }
        }
    }

    static public BaseSearchCriteria resolve(KeyValueCollection kvlist) {

        // Prefix is checked first, so a list with both a Prefix and a SimpleOperator value
        // resolves as complex. A key whose value is null counts as absent, and kvlist must not be
        // null.
        if (kvlist.getPair("Prefix") != null && kvlist.getPair("Prefix").getValue() != null) {
            return new ComplexSearchCriteria();
        }
        else {
            if (kvlist.getPair("SimpleOperator") != null && kvlist.getPair("SimpleOperator").getValue() != null) {
                return new SimpleSearchCriteria();
            }
            else {
                return null;
            }
        }

    }

}
