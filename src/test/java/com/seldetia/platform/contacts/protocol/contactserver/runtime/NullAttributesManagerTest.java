/*
 * Pins down how NullAttributesManager keeps the names of explicitly nulled attributes, and how
 * they turn into and come from comma-separated text.
 */
package com.seldetia.platform.contacts.protocol.contactserver.runtime;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NullAttributesManagerTest {

    @Test
    void namesAreKeptSortedAndJoinedInReverse() {
        NullAttributesManager manager = new NullAttributesManager();
        manager.setValueFor("Outcome", true);
        manager.setValueFor("Duration", true);
        manager.setValueFor("Duration", true);
        assertArrayEquals(new String[] {"Duration", "Outcome"}, manager.getNullAttributes());
        // Adding Duration twice keeps one copy and names are held sorted, yet the joined text
        // lists them in reverse order with no spaces: Outcome,Duration.
        assertEquals("Outcome,Duration", NullAttributesManager.prepareCommaSeparatedString(manager.getNullAttributes()));

        // Setting false removes the name.
        manager.setValueFor("Outcome", false);
        assertFalse(manager.isNull("Outcome"));
        // set(null) clears every name, and the joined text of an empty manager is null, not an
        // empty string.
        manager.set(null);
        assertFalse(manager.hasNullAttributes());
        assertNull(NullAttributesManager.prepareCommaSeparatedString(manager.getNullAttributes()));
    }

    @Test
    void parsingGivesNullForNothingAndDropsTrailingEmptyNames() {
        // Empty or null text gives null, not an empty array, and the empty name after a trailing
        // comma is dropped.
        assertNull(NullAttributesManager.parseAttributes(""));
        assertNull(NullAttributesManager.parseAttributes(null));
        assertArrayEquals(new String[] {"a", "b"}, NullAttributesManager.parseAttributes("a,b,"));
        NullAttributesManager manager = new NullAttributesManager();
        // set takes the parsed array as given, here out of order.
        manager.set(NullAttributesManager.parseAttributes("b,a"));
        assertTrue(manager.isNull("a"));
    }
}
