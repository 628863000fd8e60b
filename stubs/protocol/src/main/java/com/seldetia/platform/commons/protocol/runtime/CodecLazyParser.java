// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime;

import java.util.Collection;
import java.util.List;

/**
 * Where a reader could leave codec attributes to be decoded on first read. The readers of this
 * stand-in (XmlMessageSerializer) decode every attribute as they read it, so it holds none.
 */
public class CodecLazyParser {
    public CodecLazyParser(DataSupport owner) {
    }

    public boolean hasAttribute(String key) {
        return false;
    }

    public void parse(String key) {
    }

    public Collection<String> getNotParsed() {
        return List.of();
    }

    public AttributeDescription getAttributeDescription(String key) {
        return null;
    }
}
