// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

/**
 * Creates the messages of one protocol by message name.
 */
public interface ProtocolFactory {
    /**
     * A new, empty message, or null for a name the protocol does not have.
     */
    Message createMessage(String messageName);
}
