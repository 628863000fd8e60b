/*
 * Exercises UniversalContactServerProtocol in three ways: a full socket round trip against a local
 * listener, the wrapping of outgoing messages into ESP requests, and the conversion of incoming
 * ESP events. The round trip sends every fixture request and checks that the server received an
 * equal typed message and that each answer came back to its own request. The other two tests call
 * the static processing hooks directly on an unopened channel.
 */
package com.seldetia.platform.contacts.protocol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.connection.configuration.PropertyConfiguration;
import com.seldetia.platform.commons.protocol.Endpoint;
import com.seldetia.platform.commons.protocol.IntReferenceBuilder;
import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.contacts.protocol.contactserver.events.EventError;
import com.seldetia.platform.contacts.protocol.contactserver.events.EventFindOrCreatePhoneCall;
import com.seldetia.platform.contacts.protocol.contactserver.requests.RequestDeleteInteraction;
import com.seldetia.platform.openmedia.protocol.externalservice.RequestorInfo;
import com.seldetia.platform.openmedia.protocol.externalservice.event.Event3rdServerResponse;
import com.seldetia.platform.openmedia.protocol.externalservice.request.Request3rdServer;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;

class UniversalContactServerProtocolTest {

    /**
     * Builds a bare ESP request with an empty Parameters list, which is enough for the protocol to
     * identify the message from Service and Method.
     */
    private static KeyValueCollection espRequest(String service, String method) {
        KeyValueCollection request = new KeyValueCollection();
        request.addString("Service", service);
        request.addString("Method", method);
        request.addList("Parameters", new KeyValueCollection());
        return request;
    }

    @Test
    void requestsReachTheServerTypedAndItsEventsComeBackToTheirRequests() throws Exception {
        int port;
        // Port 0 lets the system pick a free port. The probe socket is closed before the listener
        // binds to that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Concurrent because the receiver runs on the listener's threads while the test thread
        // reads the map.
        Map<String, Message> arrived = new ConcurrentHashMap<>();
        UniversalContactServerProtocolListener listener = new UniversalContactServerProtocolListener(new Endpoint("localhost", port));
        listener.setReceiver((request, handler) -> {
            try {
                AbstractMessage answer;
                // A raw ESP request is answered with a phone-call event whose id echoes the
                // requested Method. Every other request is recorded and answered with an error
                // whose fault string echoes the request's name.
                if (request instanceof Request3rdServer) {
                    EventFindOrCreatePhoneCall phoneCall = EventFindOrCreatePhoneCall.create();
                    phoneCall.setPhoneCallId(((Request3rdServer) request).getRequest().getString("Method"));
                    answer = phoneCall;
                } else {
                    arrived.put(request.messageName(), request);
                    EventError error = EventError.create();
                    error.setFaultString(request.messageName());
                    answer = error;
                }
                // Copying the request's reference lets the client match the answer to its pending
                // request.
                answer.updateReference(((com.seldetia.platform.commons.protocol.Referenceable) request).retreiveReference());
                handler.send(answer);
            } catch (Exception e) {
                // Wrapped because the receiver cannot throw checked exceptions.
                throw new IllegalStateException(e);
            }
        });
        listener.open();
        UniversalContactServerProtocol client = new UniversalContactServerProtocol(new Endpoint("localhost", port));
        client.setClientName("tester");
        client.open();
        try {
            for (AbstractMessage request : Fixtures.messages()) {
                // Only the requests are sent, and the fixture events are skipped.
                if (request.getMessageCategory().equals("Requests")) {
                    Message answer = client.request(request, 5000);
                    // The echoed name proves the answer belongs to this request and not to another
                    // one in flight.
                    assertEquals(request.messageName(), ((EventError) answer).getFaultString());
                    // The copy received by the server carries sort indexes 0 and 1, so the
                    // expected request is numbered before the equality check.
                    Fixtures.numberSortCriteria(request);
                    assertEquals(request, arrived.get(request.messageName()));
                }
            }
            Request3rdServer raw = Request3rdServer.create();
            raw.setRequest(espRequest("OMInteractions", "FindOrCreatePhoneCall"));
            // The raw request is still answered with a typed event, because its Service and Method
            // name a known event.
            Message typed = client.request(raw, 5000);
            assertEquals("FindOrCreatePhoneCall", ((EventFindOrCreatePhoneCall) typed).getPhoneCallId());
        } finally {
            // The client closes before the listener, inside finally, so the port is released even
            // when an assertion fails.
            client.close();
            listener.close();
        }
    }

    @Test
    void aRequestGetsAReferenceSharedWithItsEspWrapperAndTheClientIdentity() throws Exception {
        // Port 1 is never opened. The sent-message hook works without a connection.
        UniversalContactServerProtocol channel = new UniversalContactServerProtocol(new Endpoint("localhost", 1));
        // An empty client name leaves out AppName, while an empty application type is still sent
        // as an empty AppType.
        channel.setClientName("");
        channel.setClientApplicationType("");
        RequestDeleteInteraction request = RequestDeleteInteraction.create();
        request.setInteractionId("i1");

        Request3rdServer esp = (Request3rdServer) UniversalContactServerProtocol.processSentMessage(
                channel, request, true, new IntReferenceBuilder());
        assertNotNull(request.getReferenceId());
        assertEquals(request.getReferenceId(), esp.retreiveReference());
        KeyValueCollection sent = esp.getRequest();
        assertFalse(sent.containsKey("AppName"));
        assertEquals("", sent.getString("AppType"));
        assertEquals("OMInteractions", sent.getString("Service"));
        // Before any configuration is applied, passing true marks the parameters with
        // tkv.multibytes set to "false".
        assertEquals("false", sent.getList("Parameters").getString("tkv.multibytes"));

        PropertyConfiguration config = new PropertyConfiguration();
        channel.setConfiguration(config);
        // Applying an empty configuration writes USE_UTF_FOR_REQUESTS as "true" into it.
        channel.applyConfiguration();
        assertEquals("true", config.getOption(UniversalContactServerProtocol.USE_UTF_FOR_REQUESTS));

        // With the flag false, the Parameters list carries no tkv.multibytes key.
        KeyValueCollection withoutFlag = ((Request3rdServer) UniversalContactServerProtocol.toEsp(channel, request, false)).getRequest();
        assertFalse(withoutFlag.getList("Parameters").containsKey("tkv.multibytes"));
    }

    @Test
    void espMessagesPassWithRequestorInfoAndUnknownEventsStayRaw() throws Exception {
        UniversalContactServerProtocol channel = new UniversalContactServerProtocol(new Endpoint("localhost", 1));
        Request3rdServer raw = Request3rdServer.create();
        raw.setRequest(espRequest("OMResponse", "GetAllCategories"));
        RequestorInfo info = new RequestorInfo();
        info.addString("Agent", "a1");
        raw.setRequestorInfo(info);
        // A message that is already ESP passes through as the same object. Its RequestorInfo is
        // copied into the request list, and it takes the channel's protocol description.
        assertSame(raw, UniversalContactServerProtocol.processSentMessage(channel, raw, true, new IntReferenceBuilder()));
        assertEquals(info, raw.getRequest().getList("RequestorInfo"));
        assertEquals(channel.getProtocolDescription(), raw.getProtocolDescription());

        Event3rdServerResponse unknown = Event3rdServerResponse.create();
        unknown.setRequest(espRequest("OMResponse", "NoSuchEvent"));
        // An event whose Service and Method name no known message is returned unchanged.
        assertSame(unknown, UniversalContactServerProtocol.processReceivedMessage(channel, unknown, null));

        Event3rdServerResponse known = Event3rdServerResponse.create();
        known.setRequest(espRequest("OMInteractions", "FindOrCreatePhoneCall"));
        known.getRequest().addList("RequestorInfo", info);
        known.updateReference(7);
        // The typed event inherits reference 7, the RequestorInfo found in the request list, and
        // the channel's endpoint.
        Message typed = UniversalContactServerProtocol.processReceivedMessage(channel, known, null);
        assertInstanceOf(EventFindOrCreatePhoneCall.class, typed);
        assertEquals(7, ((AbstractMessage) typed).getReferenceId());
        assertEquals(info, ((AbstractMessage) typed).getRequestorInfo());
        assertTrue(List.of(channel.getEndpoint()).contains(((AbstractMessage) typed).getEndpoint()));
    }
}
