/*
 * Pins down how Converter turns dates and booleans into text and back.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

class ConverterTest {

    @Test
    void datesAreWrittenInUtcWithMilliseconds() {
        // 946782245678 ms after the epoch is 2000-01-02 03:04:05.678 UTC. The text must be in UTC,
        // with a Z and three fraction digits, whatever the JVM's zone.
        Date date = new Date(946782245678L);
        assertEquals("2000-01-02T03:04:05.678Z", Converter.fromDateTime(date));
        assertEquals(date, Converter.toDateTime("2000-01-02T03:04:05.678Z"));
        // Null gives null, and a date without a time is refused with an unchecked exception.
        assertNull(Converter.toDateTime(null));
        assertThrows(RuntimeException.class, () -> Converter.toDateTime("2000-01-02"));
    }

    @Test
    void booleansAcceptTrueYesOnAndOneInAnyCase() {
        assertEquals("TRUE", Converter.fromBoolean(true));
        // Text is compared without regard to case; empty text is false, while null gives null.
        assertTrue(Converter.toBoolean("yes"));
        assertTrue(Converter.toBoolean("On"));
        assertTrue(Converter.toBoolean("1"));
        assertFalse(Converter.toBoolean(""));
        assertNull(Converter.toBoolean(null));
    }
}
