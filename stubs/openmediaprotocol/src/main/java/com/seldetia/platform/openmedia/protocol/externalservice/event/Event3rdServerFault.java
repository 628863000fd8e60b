// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.openmedia.protocol.externalservice.event;

import com.seldetia.platform.openmedia.protocol.externalservice.EspMessage;

public final class Event3rdServerFault extends EspMessage {
    public static final int ID = 3;
    public static final String NAME = "Event3rdServerFault";

    public Event3rdServerFault() {
        super(ID, NAME);
    }

    public static Event3rdServerFault create() {
        return new Event3rdServerFault();
    }
}
