// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons.util;

import org.w3c.dom.Element;

public final class DomUtils {
    private DomUtils() {
    }

    /**
     * The text of the element and its descendants.
     */
    public static String getElementText(Element element) {
        return element.getTextContent();
    }
}
