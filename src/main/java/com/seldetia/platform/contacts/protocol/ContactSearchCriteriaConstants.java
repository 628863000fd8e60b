/*
 * Holds contact search field names as string constants in an abstract class with no other members.
 * Unlike the attribute and sort sets, the identifier is ContactId, and AccountNumber,
 * CustomerSegment, PIN and Title appear only here.
 */
package com.seldetia.platform.contacts.protocol;

public abstract class ContactSearchCriteriaConstants {
    public static final String CONTACT_ID = "ContactId";

    public static final String LAST_NAME = "LastName";

    public static final String FIRST_NAME = "FirstName";

    public static final String PHONE_NUMBER = "PhoneNumber";

    public static final String EMAIL_ADDRESS = "EmailAddress";

    public static final String ACCOUNT_NUMBER = "AccountNumber";

    public static final String CUSTOMER_SEGMENT = "CustomerSegment";

    public static final String PIN = "PIN";

    public static final String TITLE = "Title";
}
