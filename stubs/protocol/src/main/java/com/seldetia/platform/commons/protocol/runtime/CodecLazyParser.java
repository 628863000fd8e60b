// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol.runtime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Element;

/**
 * Holds codec attributes read from XML until their first read, then decodes them into the
 * owner's attributes.
 */
public class CodecLazyParser {
    private final DataSupport owner;
    private final Map<String, Map.Entry<CodecAttributeDescription, Element>> pending = new LinkedHashMap<>();

    public CodecLazyParser(DataSupport owner) {
        this.owner = owner;
    }

    public synchronized void add(String key, CodecAttributeDescription description, Element element) {
        pending.put(key, Map.entry(description, element));
    }

    public synchronized boolean hasAttribute(String key) {
        return pending.containsKey(key);
    }

    /**
     * Decodes the attribute and puts it into the owner's attributes.
     *
     * @throws IllegalArgumentException when the codec can't decode it
     */
    @SuppressWarnings("unchecked")
    public synchronized void parse(String key) {
        Map.Entry<CodecAttributeDescription, Element> entry = pending.remove(key);
        if (entry != null) {
            try {
                owner.attributes().put(key, entry.getKey().getCodec().decodeFromXml(new DOMSource(entry.getValue()), entry.getKey()));
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot parse attribute " + key, e);
            }
        }
    }

    public synchronized Collection<String> getNotParsed() {
        return new ArrayList<>(pending.keySet());
    }

    public synchronized AttributeDescription getAttributeDescription(String key) {
        Map.Entry<CodecAttributeDescription, Element> entry = pending.get(key);
        return entry == null ? null : entry.getKey();
    }
}
