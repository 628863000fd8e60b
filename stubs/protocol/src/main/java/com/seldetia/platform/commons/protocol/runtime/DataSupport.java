// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime;

import java.util.Map;

/**
 * An object whose data is held in attribute maps described by its MetaData.
 */
public interface DataSupport {
    Map attributes();

    Map getCompounds();

    MetaData getMetaData();

    DataSupport createClone(DataSupport sample);
}
