// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.openmedia.protocol.externalservice;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.CodecAttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.codec.TKVCodec;

/**
 * Who a request is made for, as key-value pairs chosen by the requesting program. It travels in
 * the ESP Request under "RequestorInfo".
 */
public class RequestorInfo extends KeyValueCollection {
    public static final AttributeDescription ATTRIBUTE_DESCRIPTION = new CodecAttributeDescription(TKVCodec.class,
            "RequestorInfo", "RequestorInfo", RequestorInfo.class, null, "RequestorInfo", false);
}
