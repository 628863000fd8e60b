/*
 * Creates Contact Server messages from their names and holds the protocol description shared by
 * every message type here. Each message class reads the description's protocol name to look up its
 * hidden fields. createMessage returns a new instance on every call, so callers own what they
 * receive and can fill it in freely.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.ProtocolDescription;
import com.seldetia.platform.commons.protocol.ProtocolFactory;
import com.seldetia.platform.contacts.protocol.contactserver.events.EventError;
import com.seldetia.platform.contacts.protocol.contactserver.events.EventFindOrCreatePhoneCall;
import com.seldetia.platform.contacts.protocol.contactserver.events.EventGetAgentStdRespFavorites;
import com.seldetia.platform.contacts.protocol.contactserver.events.EventGetAllCategories;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestContactListGet;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestDeleteInteraction;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestGetIndexProperties;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestInteractionListGet;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestValidateFieldCodes;

/**
 * Describes the ContactServer protocol and creates its messages by name.
 */
public class ContactServerProtocolFactory implements ProtocolFactory {

    /**
     * A single shared instance. Message classes read its getProtocolName() in their static
     * initializers, so the name is fixed once those classes have loaded.
     */
    public static final ProtocolDescription PROTOCOL_DESCRIPTION = new ProtocolDescription("Contacts", "ContactServer");

    /**
     * Returns null for a name that is not a message of this protocol.
     */
    @Override
    public Message createMessage(String messageName) {
        // A switch on a String throws NullPointerException for a null name. Matching is exact and
        // case-sensitive against each class's NAME constant, so every NAME used in a case must be
        // a compile-time constant.
        switch (messageName) {
            case RequestContactListGet.NAME:
                return RequestContactListGet.create();
            case RequestDeleteInteraction.NAME:
                return RequestDeleteInteraction.create();
            case RequestGetIndexProperties.NAME:
                return RequestGetIndexProperties.create();
            case RequestInteractionListGet.NAME:
                return RequestInteractionListGet.create();
            case RequestValidateFieldCodes.NAME:
                return RequestValidateFieldCodes.create();
            case EventError.NAME:
                return EventError.create();
            case EventFindOrCreatePhoneCall.NAME:
                return EventFindOrCreatePhoneCall.create();
            case EventGetAgentStdRespFavorites.NAME:
                return EventGetAgentStdRespFavorites.create();
            case EventGetAllCategories.NAME:
                return EventGetAllCategories.create();
            // Any name not listed here, including a message that exists but was never added to
            // this switch, falls through to this branch.
            default:
                return null;
        }
    }
}
