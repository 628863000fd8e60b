// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

public interface ProtocolDescriptionSupport {
    ProtocolDescription getProtocolDescription();
}
