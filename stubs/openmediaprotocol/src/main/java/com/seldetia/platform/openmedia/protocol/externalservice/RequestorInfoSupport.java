// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.openmedia.protocol.externalservice;

public interface RequestorInfoSupport {
    RequestorInfo getRequestorInfo();

    void setRequestorInfo(RequestorInfo requestorInfo);
}
