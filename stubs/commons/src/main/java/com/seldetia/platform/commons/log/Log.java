// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons.log;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands out loggers that write through java.util.logging.
 */
public final class Log {
    private Log() {
    }

    public static ILogger getLogger(Class<?> cls) {
        Logger logger = Logger.getLogger(cls.getName());
        return new ILogger() {
            public boolean isDebug() {
                return logger.isLoggable(Level.FINE);
            }

            public boolean isError() {
                return logger.isLoggable(Level.SEVERE);
            }

            public void debugFormat(String format, Object... args) {
                logger.fine(MessageFormat.format(format, args));
            }

            public void error(Object message, Throwable cause) {
                logger.log(Level.SEVERE, String.valueOf(message), cause);
            }
        };
    }
}
