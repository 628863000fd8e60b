// Stand-in for the platform interface of the same name: only what this project calls.
package com.seldetia.platform.commons.connection;

/**
 * The transport a codec encodes for.
 */
public interface MessageTransport {
}
