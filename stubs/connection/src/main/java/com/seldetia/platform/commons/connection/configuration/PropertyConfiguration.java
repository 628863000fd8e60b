// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons.connection.configuration;

import java.util.Properties;

/**
 * Configuration kept in a Properties object.
 */
public class PropertyConfiguration implements ConnectionConfiguration {
    private final Properties properties = new Properties();

    @Override
    public String getOption(String name) {
        return properties.getProperty(name);
    }

    @Override
    public boolean getBoolean(String name, boolean defaultValue) {
        String value = getOption(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    @Override
    public void setBoolean(String name, boolean value) {
        properties.setProperty(name, String.valueOf(value));
    }
}
