/*
 * Checks rules the contact-server model keeps apart from any wire format. It covers how the enum
 * classes are looked up from text or numbers, when sort and delete collections hand back a rebuilt
 * copy for binding instead of themselves, and how SearchCriteriaBuilder nests collections under a
 * prefix. getBindingList must leave the collection it is called on unchanged, and must return that
 * very object when nothing needs rebuilding.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ContactServerRulesTest {

    @Test
    void enumsAreFoundByShortNameLongNameAndOrdinal() {
        // toEnum accepts both the wire form NOT_EQUAL and the constant name NotEqual, and gives
        // null for text matching neither instead of throwing. fromEnum goes back to the wire form,
        // while toString gives the constant name.
        assertSame(Operators.NotEqual, Operators.toEnum("NOT_EQUAL"));
        assertSame(Operators.NotEqual, Operators.toEnum("NotEqual"));
        assertNull(Operators.toEnum("Unknown"));
        assertEquals("NOT_EQUAL", Operators.fromEnum(Operators.NotEqual));
        assertEquals("NotEqual", Operators.NotEqual.toString());
        assertSame(SortMode.Descending, SortMode.toEnum("DSC"));
        assertSame(DataSourceType.Archive, DataSourceType.toEnum("Archive"));
        // ErrorCodes are keyed by their number passed as text, and Statuses by an int that
        // fromEnum returns as an Integer.
        assertSame(ErrorCodes.InvalidMethodName, ErrorCodes.toEnum("102"));
        assertSame(Statuses.Stopped, Statuses.toEnum(3));
        assertEquals(Integer.valueOf(3), Statuses.fromEnum(Statuses.Stopped));
        assertSame(EntityTypes.PhoneCall, EntityTypes.toEnum(EntityTypes.fromEnum(EntityTypes.PhoneCall)));
    }

    /**
     * The operator is fixed to Ascending so only name and index vary between entries.
     */
    private static SortCriteria sort(String name, Integer index) {
        SortCriteria criteria = new SortCriteria();
        criteria.setAttrName(name);
        criteria.setSortIndex(index);
        criteria.setSortOperator(SortMode.Ascending);
        return criteria;
    }

    /**
     * Collects the indexes in iteration order, nulls included.
     */
    private static List<Integer> indexes(Iterable<SortCriteria> list) {
        List<Integer> result = new ArrayList<>();
        list.forEach(criteria -> result.add(criteria.getSortIndex()));
        return result;
    }

    @Test
    void sortCriteriaAreRenumberedOnlyWhenIndexesAreMissingAndInPlace() {
        SortCriteriaCollection gaps = new SortCriteriaCollection();
        gaps.add(sort("a", 0));
        gaps.add(sort("b", null));
        gaps.add(sort("c", 2));
        // Indexes 0, null, 2 sit at their positions except the missing one, so the binding copy
        // fills the gap with 1.
        assertEquals(List.of(0, 1, 2), indexes(gaps.getBindingList()));
        // The original still holds the null, so renumbering works on a copy. Arrays.asList is used
        // because List.of rejects null elements.
        assertEquals(java.util.Arrays.asList(0, null, 2), indexes(gaps));

        SortCriteriaCollection explicit = new SortCriteriaCollection();
        // Index 1 at position 0 is out of place, so nothing is renumbered and the collection
        // itself comes back, null index and all.
        explicit.add(sort("a", 1));
        explicit.add(sort("b", null));
        assertSame(explicit, explicit.getBindingList());
    }

    /**
     * The id list is set first because ids are added through the getter.
     */
    private static DeleteAttributesInfo delete(String name, String... ids) {
        DeleteAttributesInfo info = new DeleteAttributesInfo();
        info.setAttrName(name);
        info.setAttrId(new StringList());
        info.getAttrId().addAll(List.of(ids));
        return info;
    }

    @Test
    void deleteAttributesWithTheSameNameAreMerged() {
        DeleteAttributesList list = new DeleteAttributesList();
        list.add(delete("A", "1"));
        list.add(delete("B", "2"));
        list.add(delete("A", "3"));
        List<DeleteAttributesInfo> merged = new ArrayList<>();
        list.getBindingList().forEach(merged::add);
        // Both A entries become one, placed where the first A was, with ids 1 and 3 in order of
        // appearance; B keeps its place.
        assertEquals(List.of(delete("A", "1", "3"), delete("B", "2")), merged);
        // The first entry still has only id 1, so merging builds new entries rather than changing
        // the ones in the list.
        assertEquals(delete("A", "1"), list.get(0));

        DeleteAttributesList distinct = new DeleteAttributesList();
        distinct.add(delete("A", "1"));
        // With no name repeated there is nothing to merge, and the list returns itself.
        assertSame(distinct, distinct.getBindingList());
    }

    @Test
    void builderGivesOneComplexCriteriaPerCollectionWithTheSharedPrefix() {
        SearchCriteriaCollection first = SearchCriteriaBuilder.build("FirstName", Operators.Equal, "Ann");
        SearchCriteriaCollection second = SearchCriteriaBuilder.build("LastName", Operators.Like, "Sm*");
        SearchCriteriaCollection result = SearchCriteriaBuilder.build(Prefixes.Or, first, second);

        // The result has one entry per collection passed, so two here. Only the second, the
        // LastName collection, is inspected; it is wrapped in a ComplexSearchCriteria carrying the
        // shared Or prefix.
        assertEquals(2, result.size());
        ComplexSearchCriteria complex = (ComplexSearchCriteria) result.get(1);
        assertSame(Prefixes.Or, complex.getPrefix());
        SimpleSearchCriteria simple = (SimpleSearchCriteria) complex.getCriterias().get(0);
        assertEquals("LastName", simple.getAttrName());
        assertSame(Operators.Like, simple.getOperator());
        assertEquals("Sm*", simple.getAttrValue());
        // With no collections the result is empty rather than a lone prefix.
        assertEquals(0, SearchCriteriaBuilder.build(Prefixes.And).size());
    }
}
