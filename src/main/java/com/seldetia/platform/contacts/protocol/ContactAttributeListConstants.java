/*
 * Holds contact field names as string constants in an abstract class with no other members, so it
 * serves only as a namespace. ContactSortCriteriaConstants carries the same names and values in
 * the same order.
 */
package com.seldetia.platform.contacts.protocol;

public abstract class ContactAttributeListConstants {
    public static final String ID = "Id";

    public static final String LAST_NAME = "LastName";

    public static final String FIRST_NAME = "FirstName";

    public static final String PHONE_NUMBER = "PhoneNumber";

    public static final String EMAIL_ADDRESS = "EmailAddress";

    public static final String TENANT_ID = "TenantId";

    public static final String IS_EXTERNAL_RESOURCE = "IsExternalResource";

    public static final String CREATED_DATE = "CreatedDate";

    public static final String MODIFIED_DATE = "ModifiedDate";

    public static final String MERGE_ID = "MergeId";
}
