// Stand-in for the platform interface of the same name: only what this project calls.
package com.seldetia.platform.commons.connection.configuration;

/**
 * Named options of a connection.
 */
public interface ConnectionConfiguration {
    String getOption(String name);

    /**
     * The option read as a boolean ("true" in any case), or the default when it is absent.
     */
    boolean getBoolean(String name, boolean defaultValue);

    void setBoolean(String name, boolean value);
}
