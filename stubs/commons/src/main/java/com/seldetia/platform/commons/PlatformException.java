// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons;

/**
 * Base of the platform's checked exceptions.
 */
public class PlatformException extends Exception {
    private static final long serialVersionUID = 1L;

    public PlatformException(String message) {
        super(message);
    }

    public PlatformException(String message, Throwable cause) {
        super(message, cause);
    }
}
