/*
 * Integer-coded enumeration of five response kinds, each built with an explicit ordinal from 0 to
 * 4, with conversion to and from codes and names delegated to NamedGEnum.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public final class ResponseType extends NamedGEnum {
    private static int counter = 0;
    private ResponseType(int ordinal, String name, String longName) { super(ordinal, name, longName, ResponseType.class); counter = ordinal + 1; }
    private ResponseType(String name, String longName) { this(counter++, name, longName); }

    /**
     * Explicit ordinals fix each code, for example SystemAutoResponse is 1; the constructor still
     * leaves counter at ordinal + 1.
     */
    public static final ResponseType SuggestedResponsesIgnored = new ResponseType(0, "SuggestedResponsesIgnored", "SuggestedResponsesIgnored");
    public static final ResponseType SystemAutoResponse = new ResponseType(1, "SystemAutoResponse", "SystemAutoResponse");
    public static final ResponseType SuggestedResponseChoosen = new ResponseType(2, "SuggestedResponseChoosen", "SuggestedResponseChoosen");
    public static final ResponseType SuggestedResponseNotReceived = new ResponseType(3, "SuggestedResponseNotReceived", "SuggestedResponseNotReceived");
    public static final ResponseType AdministratorResponse = new ResponseType(4, "AdministratorResponse", "AdministratorResponse");

    public static ResponseType toEnum(Integer val) {
        // Unboxing a null Integer throws NullPointerException, so callers must pass a code.
        return (ResponseType) NamedGEnum.getValue(ResponseType.class, val.intValue());
    }

    public static Integer fromEnum(ResponseType val) {
        if(val == null) {return null;}
        return Integer.valueOf(val.ordinal());
    }
    /**
     * Looks up by name rather than by integer code.
     */
    public static ResponseType create(String name) {
        return (ResponseType) NamedGEnum.getValue(ResponseType.class, name);     
    }
}
