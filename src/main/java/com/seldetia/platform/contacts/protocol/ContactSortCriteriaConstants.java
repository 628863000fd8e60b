/*
 * Holds contact sort field names as string constants in an abstract namespace class. Names and
 * values match ContactAttributeListConstants one for one, so keeping the two sets aligned means
 * editing both.
 */
package com.seldetia.platform.contacts.protocol;

public abstract class ContactSortCriteriaConstants {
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
