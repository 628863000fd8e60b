/*
 * Builds sample values shared by the protocol tests: key-value lists, search and sort criteria,
 * string lists, a nested category tree, and one instance of each covered message with its
 * attributes set. messages() assembles the requests and events from these helpers.
 * numberSortCriteria must be applied to an expected message before comparing it with one that has
 * been transmitted.
 */
package com.seldetia.platform.contacts.protocol;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.contacts.protocol.contactserver.CategoryList;
import com.seldetia.platform.contacts.protocol.contactserver.DataSourceType;
import com.seldetia.platform.contacts.protocol.contactserver.EntityTypes;
import com.seldetia.platform.contacts.protocol.contactserver.ErrorCodes;
import com.seldetia.platform.contacts.protocol.contactserver.Operators;
import com.seldetia.platform.contacts.protocol.contactserver.Prefixes;
import com.seldetia.platform.contacts.protocol.contactserver.SearchCriteriaBuilder;
import com.seldetia.platform.contacts.protocol.contactserver.SearchCriteriaCollection;
import com.seldetia.platform.contacts.protocol.contactserver.SortCriteria;
import com.seldetia.platform.contacts.protocol.contactserver.SortCriteriaCollection;
import com.seldetia.platform.contacts.protocol.contactserver.SortMode;
import com.seldetia.platform.contacts.protocol.contactserver.StandardResponse;
import com.seldetia.platform.contacts.protocol.contactserver.StandardResponseList;
import com.seldetia.platform.contacts.protocol.contactserver.StringList;
import com.seldetia.platform.contacts.protocol.contactserver.events.EventError;
import com.seldetia.platform.contacts.protocol.contactserver.events.EventFindOrCreatePhoneCall;
import com.seldetia.platform.contacts.protocol.contactserver.events.EventGetAgentStdRespFavorites;
import com.seldetia.platform.contacts.protocol.contactserver.events.EventGetAllCategories;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestContactListGet;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestDeleteInteraction;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestGetIndexProperties;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestInteractionListGet;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestValidateFieldCodes;

import java.util.Date;
import java.util.List;

/**
 * The library's messages filled with every attribute they have, shared by the tests.
 */
public final class Fixtures {
    private Fixtures() {
    }

    /**
     * A key-value list of the given keys and values, in turn.
     */
    public static KeyValueCollection kv(Object... pairs) {
        KeyValueCollection kv = new KeyValueCollection();
        // Arguments are read two at a time, so the array needs an even length with a String key at
        // every even position.
        for (int i = 0; i < pairs.length; i += 2) {
            kv.addObject((String) pairs[i], pairs[i + 1]);
        }
        return kv;
    }

    public static SearchCriteriaCollection search() {
        // Produces FirstName Equal "Ann" AND LastName Like "Sm*": the two simple criteria are
        // merged into one collection, which is then wrapped under the And prefix.
        SearchCriteriaCollection both = SearchCriteriaBuilder.build("FirstName", Operators.Equal, "Ann");
        both.addAll(SearchCriteriaBuilder.build("LastName", Operators.Like, "Sm*"));
        return SearchCriteriaBuilder.build(Prefixes.And, both);
    }

    public static SortCriteriaCollection sort() {
        SortCriteriaCollection sort = new SortCriteriaCollection();
        // Sorts by LastName descending, then FirstName ascending. No SortIndex is set here.
        for (String name : new String[] {"LastName", "FirstName"}) {
            SortCriteria criteria = new SortCriteria();
            criteria.setAttrName(name);
            criteria.setSortOperator(name.equals("LastName") ? SortMode.Descending : SortMode.Ascending);
            sort.add(criteria);
        }
        return sort;
    }

    public static StringList strings(String... values) {
        StringList list = new StringList();
        // List.of rejects null values, so every string passed in must be non-null.
        list.addAll(List.of(values));
        return list;
    }

    public static CategoryList categories() {
        // The tree is root c1, holding child category c2, which holds standard response r1. This
        // gives binding two levels of nested objects and lists to walk.
        CategoryList.Category child = new CategoryList.Category();
        child.setCategoryId("c2");
        StandardResponse response = new StandardResponse();
        response.setId("r1");
        child.setChildrenStdResponses(new StandardResponseList());
        child.getChildrenStdResponses().add(response);
        CategoryList.Category root = new CategoryList.Category();
        root.setCategoryId("c1");
        root.setChildrenCategories(new CategoryList());
        root.getChildrenCategories().add(child);
        CategoryList list = new CategoryList();
        list.add(root);
        return list;
    }

    /**
     * The five requests and four events. Sort criteria are given without indexes, so the copies
     * that come back carry 0 and 1.
     */
    public static List<AbstractMessage> messages() {
        // Every attribute the request offers is set, so a round trip compares them all.
        RequestContactListGet contacts = RequestContactListGet.create();
        contacts.setTenantId(101);
        contacts.setSubscriberId("sub");
        contacts.setESQuery("q");
        contacts.setCloseScroll("scroll");
        contacts.setContactCount(true);
        contacts.setRestricted(false);
        contacts.setPageMaxSize(10);
        contacts.setAttributeList(strings("FirstName", "LastName"));
        contacts.setSearchCriteria(search());
        contacts.setSortCriteria(sort());

        RequestInteractionListGet interactions = RequestInteractionListGet.create();
        interactions.setTenantId(101);
        interactions.setSubscriberId("sub");
        interactions.setESQuery("q");
        interactions.setCloseScroll("scroll");
        interactions.setPageMaxSize(5);
        interactions.setDataSource(DataSourceType.Archive);
        // A single simple criterion, unlike the nested And criterion used for contacts.
        interactions.setSearchCriteria(SearchCriteriaBuilder.build("Subject", Operators.NotEqual, "x"));
        interactions.setSortCriteria(sort());
        interactions.setAttributeList(strings("Subject"));
        interactions.setEntityTypeId(EntityTypes.PhoneCall);

        RequestDeleteInteraction delete = RequestDeleteInteraction.create();
        delete.setInteractionId("i1");
        delete.setDataSource(DataSourceType.Main);

        RequestValidateFieldCodes fieldCodes = RequestValidateFieldCodes.create();
        fieldCodes.setText("Dear <$ Contact.FirstName $>");

        EventError error = EventError.create();
        error.setFaultCode(ErrorCodes.InvalidMethodName);
        error.setErrorDescription("no such method");
        error.setFaultString("fault");

        EventFindOrCreatePhoneCall phoneCall = EventFindOrCreatePhoneCall.create();
        phoneCall.setPhoneCallId("p1");
        phoneCall.setIsCreated(true);

        EventGetAgentStdRespFavorites favorites = EventGetAgentStdRespFavorites.create();
        favorites.setStandardResponses(strings("r1", "r2"));

        EventGetAllCategories all = EventGetAllCategories.create();
        // A fixed instant keeps the expected value identical on every run.
        all.setLastUpdate(new Date(946782245678L));
        all.setSRLContent(categories());

        // RequestGetIndexProperties is sent with nothing set, which covers a message with no
        // parameters. The order of this list is the order in which tests send the messages.
        return List.of(contacts, interactions, delete, RequestGetIndexProperties.create(), fieldCodes,
                error, phoneCall, favorites, all);
    }

    /**
     * Gives the message's sort criteria the indexes 0, 1... that they travel with.
     */
    public static void numberSortCriteria(AbstractMessage message) {
        // Messages without a SortCriteria attribute are left untouched. Indexes follow list order,
        // starting at 0.
        Object sort = message.getMessageAttribute("SortCriteria");
        if (sort instanceof SortCriteriaCollection) {
            int index = 0;
            for (SortCriteria criteria : (SortCriteriaCollection) sort) {
                criteria.setSortIndex(index++);
            }
        }
    }
}
