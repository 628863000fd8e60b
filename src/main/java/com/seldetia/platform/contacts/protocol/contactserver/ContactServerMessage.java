package com.seldetia.platform.contacts.protocol.contactserver;

/**
 * Marker interface for Contact Server protocol messages.
 */
public interface ContactServerMessage {
}
