/*
 * List of AttributesInfo whose getPrimary returns the first entry with index 0, else the first
 * entry, or null when the list is empty.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public class AttributesInfoList
    extends AbstractList<AttributesInfo>
{
    public AttributesInfo getPrimary() {

        if (this.size() > 0) {
            for (AttributesInfo attr : this) {

                if (attr.getAttrIndex() != null && attr.getAttrIndex().intValue() == 0) {
                    return attr;
                }
            }

            return this.get(0);
        }
        else {
            return null;
        }

    }

}
