/*
 * Checks UcsCustomMarshalManager, which rewrites key-value collections between the internal layout
 * and the wire layout. Attribute values are keyed by attribute name and then by index. Categories,
 * responses and databases are keyed by their id or DAPName, and id lists are gathered under Id
 * keys. unmarshal undoes marshal, putting the keys that served as identifiers back into the
 * entries.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static com.seldetia.platform.contacts.protocol.Fixtures.kv;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.protocol.ProtocolException;

import org.junit.jupiter.api.Test;

class UcsCustomMarshalManagerTest {

    private final UcsCustomMarshalManager manager = new UcsCustomMarshalManager();

    @Test
    void attributesAreIndexedAllOrNoneAndNamedOnce() throws Exception {
        KeyValueCollection auto = kv("Attributes", kv("AttrName", "Phone",
                "AttributesInfoList", kv("Value", "1"), "AttributesInfoList", kv("Value", "2")));
        KeyValueCollection wire = manager.marshal(auto);
        // Two entries with no AttrIndex get 0 and 1, used as keys under the attribute name.
        assertEquals(kv("Attributes", kv("Phone", kv("0", kv("Value", "1"), "1", kv("Value", "2")))), wire);
        // Going back, the attribute name returns as AttrName, and each entry gains its index as an
        // int AttrIndex placed after its other keys.
        assertEquals(kv("Attributes", kv("AttrName", "Phone", "AttributesInfoList", kv("Value", "1", "AttrIndex", 0),
                "AttributesInfoList", kv("Value", "2", "AttrIndex", 1))), manager.unmarshal(wire));

        // An index on only one entry is refused with ProtocolException, because indexes go on all
        // entries or on none.
        assertThrows(ProtocolException.class, () -> manager.marshal(kv("Attributes", kv("AttrName", "Phone",
                "AttributesInfoList", kv("Value", "1"), "AttributesInfoList", kv("AttrIndex", 5)))));
        // The same AttrName twice is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> manager.marshal(kv(
                "Attributes", kv("AttrName", "Phone"), "Attributes", kv("AttrName", "Phone"))));
    }

    @Test
    void categoriesAndResponsesTravelKeyedByTheirIds() throws Exception {
        KeyValueCollection internal = kv("Categories", kv("CategoryId", "c1",
                "ChildrenStdResponses", kv("Id", "r1", "Name", "Hi")));
        KeyValueCollection wire = manager.marshal(internal);
        // The ids c1 and r1 become the keys of their entries and leave the entries themselves.
        assertEquals(kv("Categories", kv("c1", kv("ChildrenStdResponses", kv("r1", kv("Name", "Hi"))))), wire);
        // On the way back the ids return as CategoryId and Id, after the other keys of their
        // entry.
        assertEquals(kv("Categories", kv("ChildrenStdResponses", kv("Name", "Hi", "Id", "r1"), "CategoryId", "c1")),
                manager.unmarshal(wire));

        internal = kv("Database", kv("DAPName", "X", "Type", 1), "Database", kv("DAPName", "Y", "Type", 2));
        wire = manager.marshal(internal);
        // Several Database entries merge into one collection keyed by DAPName, and unmarshal
        // splits them again.
        assertEquals(kv("Database", kv("X", kv("Type", 1), "Y", kv("Type", 2))), wire);
        assertEquals(kv("Database", kv("Type", 1, "DAPName", "X"), "Database", kv("Type", 2, "DAPName", "Y")),
                manager.unmarshal(wire));
    }

    @Test
    void idListsGatherTheirIdsAndCriteriaNeedAnOperator() throws Exception {
        KeyValueCollection wire = manager.marshal(kv("IdList", "a", "IdList", "b"));
        // Repeated IdList values are gathered into one IdList, with an Id key per value.
        assertEquals(kv("IdList", kv("Id", "a", "Id", "b")), wire);
        assertEquals(kv("IdList", "a", "IdList", "b"), manager.unmarshal(wire));
        // A search criterion with no operator cannot be marshalled and throws.
        assertThrows(RuntimeException.class, () -> manager.marshal(kv("SearchCriteria", kv("AttrName", "a"))));
    }
}
