package com.seldetia.platform.contacts.protocol.contactserver;

/**
	*  <p>Enumeration that defines the known error codes in UCS Server protocol.
	*	</p>
	*/
public final class ErrorCodes extends NamedGEnum {


    /**
     * The next ordinal to hand out. Static initializers run in text order, so this must stay above
     * the constants or its initializer would run after they are built.
     */
    private static int counter = 0;

    /**
     * Sets counter to ordinal + 1 so any later auto-numbered constant continues from here; an
     * explicit ordinal of 5 makes the next one 6.
     */
    private ErrorCodes(int ordinal, String name, String longName) {
        super(ordinal, name, longName, ErrorCodes.class);
        counter = ordinal + 1;
    }

    /**
     * The ordinal comes from declaration order: InvalidServiceName gets 0, InvalidMethodName 1,
     * and so on. Reordering or inserting constants shifts every ordinal after that point. The
     * first argument is the code string such as "101"; the second is the constant's own name.
     */
    private ErrorCodes(String name, String longName) {
        // counter++ yields the current value and the delegated constructor then sets counter to
        // that value + 1, so both paths leave counter one past the ordinal just used.
        this(counter++, name, longName);
    }

    /**
     * Looks val up among the instances registered for ErrorCodes.class. What an unmatched string
     * returns is decided by NamedGEnum.getValue.
     */
    public static ErrorCodes toEnum(String val) {
        return (ErrorCodes) (NamedGEnum.getValue(ErrorCodes.class, val));
    }

    /**
     * A null argument maps to null instead of throwing.
     */
    public static String fromEnum(ErrorCodes val) {
        if (val == null) {
            return null;
        }
        return val.name();
    }

    /**
     * Does the same lookup as toEnum and builds no new constant; only instances declared below can
     * be returned.
     */
    public static ErrorCodes create(String name){
        return (ErrorCodes) (NamedGEnum.getValue(ErrorCodes.class, name));
    }

    /**
     * <p>Gets the constant which represents error code value "101".</p>
     */
    public static final ErrorCodes InvalidServiceName = new ErrorCodes("101", "InvalidServiceName");
    /**
     * <p>Gets the constant which represents error code value "102".</p>
     */
    public static final ErrorCodes InvalidMethodName = new ErrorCodes("102", "InvalidMethodName");
    /**
     * <p>Gets the constant which represents error code value "103".</p>
     */
    @Deprecated
    public static final ErrorCodes OldStandardResponseNotFound = new ErrorCodes("103", "OldStandardResponseNotFound");
    /**
     * <p>Gets the constant which represents error code value "104".</p>
     */
    @Deprecated
    public static final ErrorCodes OldStandardResponseNotFoundForCategory = new ErrorCodes("104", "OldStandardResponseNotFoundForCategory");
    /**
     * <p>Gets the constant which represents error code value "105".</p>
     */
    public static final ErrorCodes TextNotFound = new ErrorCodes("105", "TextNotFound");
    /**
     * <p>Gets the constant which represents error code value "106".</p>
     */
    public static final ErrorCodes AddressNotFound = new ErrorCodes("106", "AddressNotFound");
    /**
     * <p>Gets the constant which represents error code value "107".</p>
     */
    public static final ErrorCodes TooManyAddresses = new ErrorCodes("107", "TooManyAddresses");
    /**
     * <p>Gets the constant which represents error code value "108".</p>
     */
    public static final ErrorCodes InvalidAddressOrDomain = new ErrorCodes("108", "InvalidAddressOrDomain");
    /**
     * <p>Gets the constant which represents error code value "109".</p>
     */
    public static final ErrorCodes StandardResponseTimeFrameError = new ErrorCodes("109", "StandardResponseTimeFrameError");
    /**
     * <p>Gets the constant which represents error code value "110".</p>
     */
    public static final ErrorCodes StandardResponseStatusError = new ErrorCodes("110", "StandardResponseStatusError");
    /**
     * <p>Gets the constant which represents error code value "111".</p>
     */
    public static final ErrorCodes StandardResponseNotFound = new ErrorCodes("111", "StandardResponseNotFound");
    /**
     * <p>Gets the constant which represents error code value "112".</p>
     */
    public static final ErrorCodes StandardResponseNotFoundForCategory = new ErrorCodes("112", "StandardResponseNotFoundForCategory");
    /**
     * <p>Gets the constant which represents error code value "113".</p>
     */
    public static final ErrorCodes StandardResponseAlreadyExists = new ErrorCodes("113", "StandardResponseAlreadyExists");
    /**
     * <p>Gets the constant which represents error code value "114".</p>
     */
    public static final ErrorCodes ObjectAlreadyExistsInDatabase = new ErrorCodes("114", "ObjectAlreadyExistsInDatabase");
    /**
     * <p>Gets the constant which represents error code value "201".</p>
     */
    public static final ErrorCodes MissingParameter = new ErrorCodes("201", "MissingParameter");
    /**
     * <p>Gets the constant which represents error code value "202".</p>
     */
    public static final ErrorCodes TwoIncopatibleParameters = new ErrorCodes("202", "TwoIncopatibleParameters");
    /**
     * <p>Gets the constant which represents error code value "203".</p>
     */
    public static final ErrorCodes IncorrectParameterType = new ErrorCodes("203", "IncorrectParameterType");
    /**
     * <p>Gets the constant which represents error code value "204".</p>
     */
    public static final ErrorCodes IncorrectParameterValue = new ErrorCodes("204", "IncorrectParameterValue");
    /**
     * <p>Gets the constant which represents error code value "205".</p>
     */
    public static final ErrorCodes RenderingError = new ErrorCodes("205", "RenderingError");
    /**
     * <p>Gets the constant which represents error code value "206".</p>
     */
    public static final ErrorCodes ParameterValueTooLong = new ErrorCodes("206", "ParameterValueTooLong");
    /**
     * <p>Gets the constant which represents error code value "207".</p>
     */
    public static final ErrorCodes ParameterAndUserdataNotAllowed = new ErrorCodes("207", "ParameterAndUserdataNotAllowed");
    /**
     * <p>Gets the constant which represents error code value "208".</p>
     */
    public static final ErrorCodes AttributeValueTooLong = new ErrorCodes("208", "AttributeValueTooLong");
    /**
     * <p>Gets the constant which represents error code value "209".</p>
     */
    public static final ErrorCodes InvalidMediatypeValue = new ErrorCodes("209", "InvalidMediatypeValue");
    /**
     * <p>Gets the constant which represents error code value "502".</p>
     */
    public static final ErrorCodes Invalid3rdPartyMessageType = new ErrorCodes("502", "Invalid3rdPartyMessageType");
    /**
     * <p>Gets the constant which represents error code value "510".</p>
     */
    public static final ErrorCodes ObjectNotFound = new ErrorCodes("510", "ObjectNotFound");
    /**
     * <p>Gets the constant which represents error code value "511".</p>
     */
    public static final ErrorCodes InvalidInteractionType = new ErrorCodes("511", "InvalidInteractionType");
    /**
     * <p>Gets the constant which represents error code value "512".</p>
     */
    public static final ErrorCodes InvalidInteractionSubtype = new ErrorCodes("512", "InvalidInteractionSubtype");
    /**
     * <p>Gets the constant which represents error code value "513".</p>
     */
    public static final ErrorCodes InvalidInteractionError = new ErrorCodes("513", "InvalidInteractionError");
    /**
     * <p>Gets the constant which represents error code value "514".</p>
     */
    public static final ErrorCodes InvalidFieldValue = new ErrorCodes("514", "InvalidFieldValue");
    /**
     * <p>Gets the constant which represents error code value "515".</p>
     */
    public static final ErrorCodes MaxAutoReplyCountReached = new ErrorCodes("515", "MaxAutoReplyCountReached");
    /**
     * <p>Gets the constant which represents error code value "516".</p>
     */
    public static final ErrorCodes ObjectAlreadyExist = new ErrorCodes("516", "ObjectAlreadyExist");
    /**
     * <p>Gets the constant which represents error code value "517".</p>
     */
    public static final ErrorCodes FatalError = new ErrorCodes("517", "FatalError");
    /**
     * <p>Gets the constant which represents error code value "520".</p>
     */
    public static final ErrorCodes InvalidObjectId = new ErrorCodes("520", "InvalidObjectId");
    /**
     * <p>Gets the constant which represents error code value "521".</p>
     */
    public static final ErrorCodes IncorrectConstraints = new ErrorCodes("521", "IncorrectConstraints");
    /**
     * <p>Gets the constant which represents error code value "522".</p>
     */
    public static final ErrorCodes InvalidAttributes = new ErrorCodes("522", "InvalidAttributes");
    /**
     * <p>Gets the constant which represents error code value "550".</p>
     */
    public static final ErrorCodes ContactIdNotExist = new ErrorCodes("550", "ContactIdNotExist");
    /**
     * <p>Gets the constant which represents error code value "570".</p>
     */
    public static final ErrorCodes CanNotUpdateAttribute = new ErrorCodes("570", "CanNotUpdateAttribute");
    /**
     * <p>Gets the constant which represents error code value "590".</p>
     */
    public static final ErrorCodes FromContactIdNotFound = new ErrorCodes("590", "FromContactIdNotFound");
    /**
     * <p>Gets the constant which represents error code value "591".</p>
     */
    public static final ErrorCodes ToContactIdNotFound = new ErrorCodes("591", "ToContactIdNotFound");
    /**
     * <p>Gets the constant which represents error code value "592".</p>
     */
    public static final ErrorCodes MergeIdNotFound = new ErrorCodes("592", "MergeIdNotFound");
    /**
     * <p>Gets the constant which represents error code value "593".</p>
     */
    public static final ErrorCodes MergeListNotExist = new ErrorCodes("593", "MergeListNotExist");
    /**
     * <p>Gets the constant which represents error code value "594".</p>
     */
    public static final ErrorCodes MergeHistoryUnavailable = new ErrorCodes("594", "MergeHistoryUnavailable");
    /**
     * <p>Gets the constant which represents error code value "701".</p>
     */
    public static final ErrorCodes UnexpectedError = new ErrorCodes("701", "UnexpectedError");
    /**
     * <p>Gets the constant which represents error code value "710".</p>
     */
    public static final ErrorCodes ConnectionToDbFailed = new ErrorCodes("710", "ConnectionToDbFailed");
    /**
     * <p>Gets the constant which represents error code value "711".</p>
     */
    public static final ErrorCodes NoEsjConfig = new ErrorCodes("711", "NoEsjConfig");
    /**
     * <p>Gets the constant which represents error code value "712".</p>
     */
    public static final ErrorCodes SmtpAuthentificationError = new ErrorCodes("712", "SmtpAuthentificationError");
    /**
     * <p>Gets the constant which represents error code value "713".</p>
     */
    public static final ErrorCodes UnknownHost = new ErrorCodes("713", "UnknownHost");
    /**
     * <p>Gets the constant which represents error code value "714".</p>
     */
    public static final ErrorCodes CantStopProcessing = new ErrorCodes("714", "CantStopProcessing");
    /**
     * <p>Gets the constant which represents error code value "715".</p>
     */
    public static final ErrorCodes ConnectionClosed = new ErrorCodes("715", "ConnectionClosed");
    /**
     * <p>Gets the constant which represents error code value "716".</p>
     */
    public static final ErrorCodes ServerOverloadedRequestRejected = new ErrorCodes("716", "ServerOverloadedRequestRejected");
    /**
     * <p>Gets the constant which represents error code value "717".</p>
     */
    public static final ErrorCodes ConfigError = new ErrorCodes("717", "ConfigError");
    /**
     * <p>Gets the constant which represents error code value "718".</p>
     */
    public static final ErrorCodes FieldCodeKeyError = new ErrorCodes("718", "FieldCodeKeyError");
    /**
     * <p>Gets the constant which represents error code value "719".</p>
     */
    public static final ErrorCodes TimeoutError = new ErrorCodes("719", "TimeoutError");
    /**
     * <p>Gets the constant which represents error code value "730".</p>
     */
    public static final ErrorCodes NoSearchableAttribute = new ErrorCodes("730", "NoSearchableAttribute");
    /**
     * <p>Gets the constant which represents error code value "731".</p>
     */
    public static final ErrorCodes NoCreationAttributeSet = new ErrorCodes("731", "NoCreationAttributeSet");
    /**
     * <p>Gets the constant which represents error code value "732".</p>
     */
    public static final ErrorCodes InvalidTenant = new ErrorCodes("732", "InvalidTenant");
    /**
     * <p>Gets the constant which represents error code value "733".</p>
     */
    public static final ErrorCodes NoTenant = new ErrorCodes("733", "NoTenant");
    /**
     * <p>Gets the constant which represents error code value "734".</p>
     */
    public static final ErrorCodes MoreThanOneTenant = new ErrorCodes("734", "MoreThanOneTenant");
    /**
     * <p>Gets the constant which represents error code value "735".</p>
     */
    public static final ErrorCodes ContactMergeMultipleLevels = new ErrorCodes("735", "ContactMergeMultipleLevels");
    /**
     * <p>Gets the constant which represents error code value "736".</p>
     */
    public static final ErrorCodes InvalidMediaConfiguration = new ErrorCodes("736", "InvalidMediaConfiguration");
    /**
     * <p>Gets the constant which represents error code value "910".</p>
     */
    public static final ErrorCodes NoValidSenderFound = new ErrorCodes("910", "NoValidSenderFound");
    /**
     * <p>Gets the constant which represents error code value "911".</p>
     */
    public static final ErrorCodes NoValidRecipientsFound = new ErrorCodes("911", "NoValidRecipientsFound");
    /**
     * <p>Gets the constant which represents error code value "912".</p>
     */
    public static final ErrorCodes BadAddress = new ErrorCodes("912", "BadAddress");
    /**
     * <p>Gets the constant which represents error code value "913".</p>
     */
    public static final ErrorCodes NoEmbeddedId = new ErrorCodes("913", "NoEmbeddedId");
    /**
     * <p>Gets the constant which represents error code value "914".</p>
     */
    public static final ErrorCodes NoParentFound = new ErrorCodes("914", "NoParentFound");
    /**
     * <p>Gets the constant which represents error code value "915".</p>
     */
    public static final ErrorCodes NoReplyTextFound = new ErrorCodes("915", "NoReplyTextFound");
    /**
     * <p>Gets the constant which represents error code value "916".</p>
     */
    public static final ErrorCodes IdMismachError = new ErrorCodes("916", "IdMismachError");
    /**
     * <p>Gets the constant which represents error code value "917".</p>
     */
    public static final ErrorCodes NotWellConstructed = new ErrorCodes("917", "NotWellConstructed");
    /**
     * <p>Gets the constant which represents error code value "918".</p>
     */
    public static final ErrorCodes MimeMessageOpenError = new ErrorCodes("918", "MimeMessageOpenError");
    /**
     * <p>Gets the constant which represents error code value "919".</p>
     */
    public static final ErrorCodes ManualIncorrectMime = new ErrorCodes("919", "ManualIncorrectMime");
    /**
     * <p>Gets the constant which represents error code value "921".</p>
     */
    public static final ErrorCodes InvalidSubscriberId = new ErrorCodes("921", "InvalidSubscriberId");
    /**
     * <p>Gets the constant which represents error code value "950".</p>
     */
    public static final ErrorCodes IndexingIsDisabled = new ErrorCodes("950", "IndexingIsDisabled");
    /**
     * <p>Gets the constant which represents error code value "951".</p>
     */
    public static final ErrorCodes IndexSearchingIsDisabled = new ErrorCodes("951", "IndexSearchingIsDisabled");
    /**
     * <p>Gets the constant which represents error code value "952".</p>
     */
    public static final ErrorCodes IncorrectIndexName = new ErrorCodes("952", "IncorrectIndexName");
    /**
     * <p>Gets the constant which represents error code value "953".</p>
     */
    public static final ErrorCodes UnableToParseQuery = new ErrorCodes("953", "UnableToParseQuery");
    /**
     * <p>Gets the constant which represents error code value "954".</p>
     */
    public static final ErrorCodes UnableToSearch = new ErrorCodes("954", "UnableToSearch");
    /**
     * <p>Gets the constant which represents error code value "955".</p>
     */
    public static final ErrorCodes UnableToFindDocument = new ErrorCodes("955", "UnableToFindDocument");
    /**
     * <p>Gets the constant which represents error code value "958".</p>
     */
    public static final ErrorCodes MethodNotAllowed = new ErrorCodes("958", "MethodNotAllowed");


}
