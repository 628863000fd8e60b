/*
 * Lets toEsp read a channel's client name and application type for the request headers.
 */
package com.seldetia.platform.contacts.protocol;

public interface UniversalContactServerProtocolHandshakeOptions {
    public String getClientName();
    public void setClientName(String s);
    public String getClientApplicationType();
    public void setClientApplicationType(String s);
}
