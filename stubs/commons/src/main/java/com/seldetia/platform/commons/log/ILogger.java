// Stand-in for the platform interface of the same name: only what this project calls.
package com.seldetia.platform.commons.log;

public interface ILogger {
    boolean isDebug();

    boolean isError();

    void debugFormat(String format, Object... args);

    void error(Object message, Throwable cause);
}
