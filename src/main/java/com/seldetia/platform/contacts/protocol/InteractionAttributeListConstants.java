/*
 * Holds interaction field names as string constants in an abstract class with no other members. It
 * is a superset of the interaction search and sort sets. Text, StructuredText, TheComment and
 * AllAttributes appear only here. Every other name also appears with the same value in
 * InteractionSearchCriteriaConstants and InteractionSortCriteriaConstants.
 */
package com.seldetia.platform.contacts.protocol;

public abstract class InteractionAttributeListConstants {
    public static final String ID = "Id";

    public static final String TENANT_ID = "TenantId";

    public static final String MEDIA_TYPE_ID = "MediaTypeId";

    public static final String TYPE_ID = "TypeId";

    public static final String SUBTYPE_ID = "SubtypeId";

    public static final String EXTERNAL_ID = "ExternalId";

    public static final String OWNER_ID = "OwnerId";

    public static final String STATUS = "Status";

    public static final String START_DATE = "StartDate";

    public static final String THREAD_ID = "ThreadId";

    public static final String END_DATE = "EndDate";

    public static final String TIMESHIFT = "Timeshift";

    public static final String SUBJECT = "Subject";

    public static final String TEXT = "Text";

    public static final String STRUCT_TEXT_MIME_TYPE = "StructTextMimeType";

    public static final String STRUCTURED_TEXT = "StructuredText";

    public static final String THE_COMMENT = "TheComment";

    public static final String THREAD_HASH = "ThreadHash";

    public static final String CAN_BE_PARENT = "CanBeParent";

    public static final String IS_CATEGORY_APPROVED = "IsCategoryApproved";

    public static final String STOPPED_REASON = "StoppedReason";

    public static final String CONTACT_ID = "ContactId";

    public static final String PARENT_ID = "ParentId";

    public static final String CATEGORY_ID = "CategoryId";

    /**
     * The constant is named LANGUAGE but its value is the shorter Lang, as in the search and sort
     * sets.
     */
    public static final String LANGUAGE = "Lang";

    public static final String QUEUE_NAME = "QueueName";

    public static final String CREATOR_APP_ID = "CreatorAppId";

    public static final String ENTITY_TYPE_ID = "EntityTypeId";

    public static final String IS_SPAM = "IsSpam";

    public static final String WEB_SAFE_EMAIL_STATUS = "WebSafeEmailStatus";

    /**
     * Unlike every other value here, AllAttributes does not match the name of a single field in
     * this set.
     */
    public static final String ALL_ATTRIBUTES = "AllAttributes";
}
