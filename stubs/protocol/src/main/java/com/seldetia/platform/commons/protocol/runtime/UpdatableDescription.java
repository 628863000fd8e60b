// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime;

import com.seldetia.platform.commons.protocol.ProtocolDescription;

public interface UpdatableDescription {
    void setProtocolDescription(ProtocolDescription description);
}
