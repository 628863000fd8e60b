// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

import com.seldetia.platform.commons.protocol.runtime.DataSupport;

/**
 * Base of all protocol messages: an id and name within a protocol, and attributes by name.
 */
public abstract class Message implements DataSupport, ProtocolDescriptionSupport {
    private final int id;
    private final String name;
    private ProtocolDescription description;

    protected Message(int id, String name, ProtocolDescription description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public int messageId() {
        return id;
    }

    public String messageName() {
        return name;
    }

    @Override
    public ProtocolDescription getProtocolDescription() {
        return description;
    }

    protected void setDescription(ProtocolDescription description) {
        this.description = description;
    }

    public Object getMessageAttribute(String key) {
        return attributes().get(key);
    }

    @Override
    public String toString() {
        return name + " " + attributes();
    }
}
