/*
 * Connects to a Contact Server at the host and port given on the command line and sends four
 * requests, one at a time, over one open connection: a contact search, a page of interactions, and
 * two interaction deletions. Each reply is printed under a title as soon as it arrives. Each
 * request passes 5000 to protocol.request as its wait limit. The connection is closed in a finally
 * block, so it is released even when a request throws.
 */
package com.seldetia.platform.contacts.example;

import com.seldetia.platform.commons.protocol.Endpoint;
import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.contacts.protocol.UniversalContactServerProtocol;
import com.seldetia.platform.contacts.protocol.contactserver.Operators;
import com.seldetia.platform.contacts.protocol.contactserver.Prefixes;
import com.seldetia.platform.contacts.protocol.contactserver.SearchCriteriaBuilder;
import com.seldetia.platform.contacts.protocol.contactserver.SearchCriteriaCollection;
import com.seldetia.platform.contacts.protocol.contactserver.StringList;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestContactListGet;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestDeleteInteraction;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestInteractionListGet;
import com.seldetia.platform.openmedia.protocol.externalservice.EspMessage;

import java.util.List;

/**
 * Usage: Example HOST PORT. Asks a Contact Server for contacts and interactions, deletes one
 * interaction and tries to delete one that does not exist, and prints each answer.
 */
public final class Example {

    public static void main(String[] args) throws Exception {
        // args[0] is the host and args[1] is the port. A missing argument throws
        // ArrayIndexOutOfBoundsException and a non-numeric port throws NumberFormatException, both
        // before any connection exists.
        UniversalContactServerProtocol protocol = new UniversalContactServerProtocol(
                new Endpoint(args[0], Integer.parseInt(args[1])));
        // The client name and application type are set on the protocol object before open() is
        // called.
        protocol.setClientName("example");
        protocol.setClientApplicationType("ExampleApp");
        protocol.open();
        try {
            // The builder result is a mutable collection, so addAll appends the City criterion
            // after the LastName one.
            SearchCriteriaCollection smiths = SearchCriteriaBuilder.build("LastName", Operators.Like, "Smi*");
            smiths.addAll(SearchCriteriaBuilder.build("City", Operators.NotEqual, "Paris"));
            RequestContactListGet contacts = RequestContactListGet.create();
            // Wrapping both criteria in an And prefix means a contact must match both: a last name
            // like "Smi*" and a city not equal to "Paris".
            contacts.setSearchCriteria(SearchCriteriaBuilder.build(Prefixes.And, smiths));
            // A new StringList is installed first, so the getAttributeList() call below adds to
            // that list; the three names are the attributes asked for.
            contacts.setAttributeList(new StringList());
            contacts.getAttributeList().addAll(List.of("FirstName", "LastName", "City"));
            contacts.setContactCount(true);
            print("Contacts named Smi* outside Paris", protocol.request(contacts, 5000));

            RequestInteractionListGet interactions = RequestInteractionListGet.create();
            // A page size of 2 caps the reply at two interactions, which matches the printed
            // title.
            interactions.setPageMaxSize(2);
            print("Two interactions", protocol.request(interactions, 5000));

            // The same request is sent for an id and then for "no-such-id", so the output shows
            // the server's answer for an id that is absent.
            for (String id : new String[] {"i2", "no-such-id"}) {
                RequestDeleteInteraction delete = RequestDeleteInteraction.create();
                delete.setInteractionId(id);
                print("Delete interaction " + id, protocol.request(delete, 5000));
            }
        } finally {
            protocol.close();
        }
    }

    private static void print(String title, Message answer) {
        System.out.println("== " + title);
        // An EspMessage answer is printed through its getRequest() value. Any other answer,
        // including null, is printed through string concatenation.
        System.out.println(answer instanceof EspMessage ? ((EspMessage) answer).getRequest() : answer);
    }
}
