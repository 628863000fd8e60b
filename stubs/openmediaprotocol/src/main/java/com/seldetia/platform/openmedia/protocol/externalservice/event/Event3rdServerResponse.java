// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.openmedia.protocol.externalservice.event;

import com.seldetia.platform.openmedia.protocol.externalservice.EspMessage;

public final class Event3rdServerResponse extends EspMessage {
    public static final int ID = 2;
    public static final String NAME = "Event3rdServerResponse";

    public Event3rdServerResponse() {
        super(ID, NAME);
    }

    public static Event3rdServerResponse create() {
        return new Event3rdServerResponse();
    }
}
