/*
 * Checks the text that toString produces for messages and data objects. Properties registered
 * through LogHiddenAttributes print as [output suppressed], also when they sit in nested criteria
 * or in a list, while the rest print in clear. Explicitly nulled properties print as <null> along
 * with a NullAttributes line, and long byte arrays are shortened to their head and tail.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seldetia.platform.commons.protocol.runtime.LogHiddenAttributes;
import com.seldetia.platform.contacts.protocol.Fixtures;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestContactListGet;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestGetIndexProperties;

import org.junit.jupiter.api.Test;

class PrintingTest {

    @Test
    void hiddenAttributesPrintSuppressedAndTheRestInClear() {
        RequestContactListGet request = RequestContactListGet.create();
        request.setSubscriberId("secret-subscriber");
        request.setESQuery("visible-query");
        request.setSearchCriteria(Fixtures.search());
        // Hiding is registered per protocol and type name, so the AttrValue of
        // SimpleSearchCriteria is hidden even inside the request's criteria.
        LogHiddenAttributes.hide("ContactServer", "RequestContactListGet", "SubscriberId");
        LogHiddenAttributes.hide("ContactServer", "SimpleSearchCriteria", "AttrValue");
        try {
            String text = request.toString();
            assertTrue(text.contains("SubscriberId = [output suppressed]"), text);
            assertTrue(text.contains("AttrValue = [output suppressed]"), text);
            // The query and the criteria's attribute names stay readable. Fixtures.search() is
            // expected to hold a FirstName criterion with the value Ann, which must not appear.
            assertTrue(text.contains("visible-query") && text.contains("FirstName"), text);
            assertFalse(text.contains("secret-subscriber") || text.contains("Ann"), text);

            CoBrowseEntityAttributes coBrowse = new CoBrowseEntityAttributes();
            coBrowse.setVisitedURL(new DateTimeList());
            coBrowse.getVisitedURL().add(new java.util.Date(0));
            LogHiddenAttributes.hide("ContactServer", "CoBrowseEntityAttributes", "VisitedURL");
            text = coBrowse.toString(true, true);
            // 1970 is the year of Date(0); its absence shows the list entry itself was not
            // printed.
            assertTrue(text.contains("VisitedURL = [output suppressed]") && !text.contains("1970"), text);
        } finally {
            LogHiddenAttributes.hide("ContactServer", "RequestContactListGet");
            LogHiddenAttributes.hide("ContactServer", "SimpleSearchCriteria");
            LogHiddenAttributes.hide("ContactServer", "CoBrowseEntityAttributes");
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    void nulledPropertiesAndLongByteArraysPrintAsTheCodeSays() {
        PhoneCallEntityAttributes attributes = new PhoneCallEntityAttributes();
        attributes.setOutcome(null);
        attributes.setPhoneNumber("555");
        String text = attributes.toString(true, true);
        // The nulled Outcome prints on its own two-space indented line as <null>, and is also
        // listed after NullAttributes.
        assertTrue(text.contains("  Outcome = <null>\n") && text.contains("NullAttributes: Outcome"), text);

        byte[] bytes = new byte[100];
        bytes[0] = 0x1f;
        bytes[99] = (byte) 0xab;
        String printed = AbstractPrintable.toString(bytes, 0, true, true);
        // 100 bytes give 200 hex digits. With the last flag true, only the first 50 bytes (1f and
        // 49 zeros) and the last 20 (19 zeros and ab) are printed; the 30 between are replaced by
        // <...>, and the length follows.
        assertEquals("1f" + "00".repeat(49) + "<...>" + "00".repeat(19) + "ab [length=100]", printed);
        // With that flag false, all 200 digits print and nothing is added.
        assertEquals(200, AbstractPrintable.toString(bytes, 0, true, false).length());

        RequestGetIndexProperties message = RequestGetIndexProperties.create();
        message.attributes().put("Data", bytes);
        // A byte array put straight into a message's attributes prints in the same shortened form.
        assertTrue(message.toString().contains("Data = " + printed + "\n"));
    }
}
