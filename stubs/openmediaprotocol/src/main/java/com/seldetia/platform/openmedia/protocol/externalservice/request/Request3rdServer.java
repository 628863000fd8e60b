// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.openmedia.protocol.externalservice.request;

import com.seldetia.platform.openmedia.protocol.externalservice.EspMessage;

public final class Request3rdServer extends EspMessage {
    public static final int ID = 1;
    public static final String NAME = "Request3rdServer";

    public Request3rdServer() {
        super(ID, NAME);
    }

    public static Request3rdServer create() {
        return new Request3rdServer();
    }
}
