// Stand-in Contact Server: a small program in place of the real server, which can't be had here.
// It is built on the library's UniversalContactServerProtocolListener and answers every request of
// the library from contacts and interactions held in memory, loaded from contact-server-data.txt.
package com.seldetia.platform.contacts.standin;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.protocol.ClientChannelHandler;
import com.seldetia.platform.commons.protocol.Endpoint;
import com.seldetia.platform.commons.protocol.Message;
import com.seldetia.platform.commons.protocol.Referenceable;
import com.seldetia.platform.contacts.protocol.UniversalContactServerProtocolListener;
import com.seldetia.platform.contacts.protocol.contactserver.BaseSearchCriteria;
import com.seldetia.platform.contacts.protocol.contactserver.CategoryList;
import com.seldetia.platform.contacts.protocol.contactserver.ComplexSearchCriteria;
import com.seldetia.platform.contacts.protocol.contactserver.DataSourceType;
import com.seldetia.platform.contacts.protocol.contactserver.EntityTypes;
import com.seldetia.platform.contacts.protocol.contactserver.ErrorCodes;
import com.seldetia.platform.contacts.protocol.contactserver.Operators;
import com.seldetia.platform.contacts.protocol.contactserver.Prefixes;
import com.seldetia.platform.contacts.protocol.contactserver.SearchCriteriaCollection;
import com.seldetia.platform.contacts.protocol.contactserver.SimpleSearchCriteria;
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
import com.seldetia.platform.contacts.protocol.runtime.UcsCustomMarshalManager;
import com.seldetia.platform.openmedia.protocol.externalservice.event.Event3rdServerResponse;
import com.seldetia.platform.openmedia.protocol.externalservice.request.Request3rdServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Usage: ContactServerStandIn PORT. Listens on localhost.
 */
public final class ContactServerStandIn {

    private static final String PHONE_CALL = String.valueOf(EntityTypes.fromEnum(EntityTypes.PhoneCall));
    private static final Pattern FIELD_CODE = Pattern.compile("<\\$\\s*([A-Za-z]\\w*(?:\\.[A-Za-z]\\w*)*)\\s*\\$>");

    private final Map<String, Map<String, String>> contacts = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> interactions = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> categories = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> favorites = new LinkedHashMap<>();
    private final UcsCustomMarshalManager marshalManager = new UcsCustomMarshalManager();
    private final Date loaded = new Date();
    private int createdInteractions;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        ContactServerStandIn server = new ContactServerStandIn();
        server.load();
        UniversalContactServerProtocolListener listener = new UniversalContactServerProtocolListener(new Endpoint("localhost", port));
        listener.setReceiver(server::answer);
        listener.open();
        System.out.println("Stand-in Contact Server on localhost:" + port + " with " + server.contacts.size()
                + " contacts and " + server.interactions.size() + " interactions");
        Thread.currentThread().join();
    }

    private void load() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ContactServerStandIn.class.getResourceAsStream("/contact-server-data.txt"), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] parts = line.trim().split(" ", 3);
                if (parts.length < 2 || parts[0].startsWith("#")) {
                    continue;
                }
                Map<String, String> record = new LinkedHashMap<>();
                for (String field : parts.length == 3 ? parts[2].split(";") : new String[0]) {
                    int eq = field.indexOf('=');
                    record.put(field.substring(0, eq), field.substring(eq + 1));
                }
                Map<String, Map<String, String>> table = parts[0].equals("contact") ? contacts
                        : parts[0].equals("interaction") ? interactions
                        : parts[0].equals("category") ? categories : favorites;
                table.put(parts[1], record);
            }
        }
    }

    private synchronized void answer(Message request, ClientChannelHandler handler) {
        Message reply;
        try {
            reply = handle(request);
        } catch (RuntimeException e) {
            reply = error(ErrorCodes.IncorrectParameterValue, e.toString());
        }
        ((Referenceable) reply).updateReference(((Referenceable) request).retreiveReference());
        try {
            handler.send(reply);
        } catch (Exception e) {
            System.err.println("Cannot answer " + request.messageName() + ": " + e);
        }
    }

    private Message handle(Message request) {
        if (request instanceof RequestContactListGet) {
            RequestContactListGet r = (RequestContactListGet) request;
            return list("OMContacts", "ContactListGet", "ContactData", contacts, r.getSearchCriteria(),
                    r.getSortCriteria(), r.getPageMaxSize(), r.getAttributeList(), Boolean.TRUE.equals(r.getContactCount()));
        } else if (request instanceof RequestInteractionListGet) {
            RequestInteractionListGet r = (RequestInteractionListGet) request;
            Map<String, Map<String, String>> selected = new LinkedHashMap<>();
            interactions.forEach((id, record) -> {
                if ((r.getEntityTypeId() == null || String.valueOf(EntityTypes.fromEnum(r.getEntityTypeId())).equals(record.get("EntityTypeId")))
                        && inDataSource(r.getDataSource(), record)) {
                    selected.put(id, record);
                }
            });
            return list("OMInteractions", "InteractionListGet", "InteractionData", selected, r.getSearchCriteria(),
                    r.getSortCriteria(), r.getPageMaxSize(), r.getAttributeList(), false);
        } else if (request instanceof RequestDeleteInteraction) {
            RequestDeleteInteraction r = (RequestDeleteInteraction) request;
            String id = r.getInteractionId();
            if (!interactions.containsKey(id) || !inDataSource(r.getDataSource(), interactions.get(id))) {
                return error(ErrorCodes.ObjectNotFound, "No interaction with id " + id);
            }
            interactions.remove(id);
            KeyValueCollection parameters = new KeyValueCollection();
            parameters.addString("InteractionId", id);
            return response("OMInteractions", "DeleteInteraction", parameters);
        } else if (request instanceof RequestGetIndexProperties) {
            KeyValueCollection internal = new KeyValueCollection();
            internal.addList("Indexes", index("contact", contacts));
            internal.addList("Indexes", index("interaction", interactions));
            return response("Index", "GetIndexProperties", marshal(internal));
        } else if (request instanceof RequestValidateFieldCodes) {
            return validateFieldCodes(((RequestValidateFieldCodes) request).getText());
        } else if (request instanceof Request3rdServer) {
            return handleEsp(((Request3rdServer) request).getRequest());
        }
        return error(ErrorCodes.Invalid3rdPartyMessageType, "Unexpected message " + request.messageName());
    }

    private Message handleEsp(KeyValueCollection request) {
        String service = request.getString("Service");
        String method = request.getString("Method");
        KeyValueCollection parameters = request.getList("Parameters");
        parameters = parameters == null ? new KeyValueCollection() : parameters;
        if ("OMInteractions".equals(service)) {
            if ("FindOrCreatePhoneCall".equals(method)) {
                return findOrCreatePhoneCall(parameters);
            }
        } else if ("OMResponse".equals(service)) {
            if ("GetAllCategories".equals(method)) {
                EventGetAllCategories event = EventGetAllCategories.create();
                event.setLastUpdate(loaded);
                event.setSRLContent(categoryList(null));
                return event;
            } else if ("GetAgentStdRespFavorites".equals(method)) {
                String agent = parameters.getString("AgentId");
                if (agent == null) {
                    return error(ErrorCodes.MissingParameter, "AgentId is missing");
                }
                StringList responses = new StringList();
                Map<String, String> record = favorites.get(agent);
                if (record != null) {
                    responses.addAll(List.of(record.get("Responses").split(",")));
                }
                EventGetAgentStdRespFavorites event = EventGetAgentStdRespFavorites.create();
                event.setStandardResponses(responses);
                return event;
            }
        } else if (!List.of("OMContacts", "OMFieldCodes", "Index").contains(service)) {
            return error(ErrorCodes.InvalidServiceName, "Unknown service " + service);
        }
        return error(ErrorCodes.InvalidMethodName, "Unknown method " + method + " of service " + service);
    }

    private Message findOrCreatePhoneCall(KeyValueCollection parameters) {
        String phoneNumber = parameters.getString("PhoneNumber");
        if (phoneNumber == null) {
            return error(ErrorCodes.MissingParameter, "PhoneNumber is missing");
        }
        EventFindOrCreatePhoneCall event = EventFindOrCreatePhoneCall.create();
        for (Map.Entry<String, Map<String, String>> entry : interactions.entrySet()) {
            if (PHONE_CALL.equals(entry.getValue().get("EntityTypeId")) && phoneNumber.equals(entry.getValue().get("PhoneNumber"))) {
                event.setPhoneCallId(entry.getKey());
                event.setIsCreated(false);
                return event;
            }
        }
        String id = "new" + (++createdInteractions);
        Map<String, String> record = new LinkedHashMap<>();
        record.put("EntityTypeId", PHONE_CALL);
        record.put("PhoneNumber", phoneNumber);
        record.put("DataSource", DataSourceType.fromEnum(DataSourceType.Main));
        if (parameters.getString("ContactId") != null) {
            record.put("ContactId", parameters.getString("ContactId"));
        }
        interactions.put(id, record);
        event.setPhoneCallId(id);
        event.setIsCreated(true);
        return event;
    }

    /**
     * The categories under the parent (the top ones for null), with their responses.
     */
    private CategoryList categoryList(String parent) {
        CategoryList list = new CategoryList();
        categories.forEach((id, record) -> {
            if (Objects.equals(parent, record.get("Parent"))) {
                CategoryList.Category category = new CategoryList.Category();
                category.setCategoryId(id);
                CategoryList children = categoryList(id);
                category.setChildrenCategories(children.isEmpty() ? null : children);
                StandardResponseList responses = new StandardResponseList();
                for (String responseId : record.getOrDefault("Responses", "").split(",")) {
                    StandardResponse response = new StandardResponse();
                    response.setId(responseId);
                    responses.add(response);
                }
                category.setChildrenStdResponses(responses);
                list.add(category);
            }
        });
        return list;
    }

    private Message validateFieldCodes(String text) {
        KeyValueCollection parameters = new KeyValueCollection();
        String rest = text == null ? "" : text;
        Matcher matcher = FIELD_CODE.matcher(rest);
        int end = 0;
        while (matcher.find()) {
            if (rest.substring(end, matcher.start()).contains("<$")) {
                break;
            }
            parameters.addString("FieldCode", matcher.group(1));
            end = matcher.end();
        }
        int open = rest.indexOf("<$", end);
        if (open >= 0) {
            return error(ErrorCodes.FieldCodeKeyError, "Malformed field code at " + open + ": "
                    + rest.substring(open, Math.min(rest.length(), open + 20)));
        }
        return response("OMFieldCodes", "ValidateFieldCodes", parameters);
    }

    private KeyValueCollection index(String name, Map<String, Map<String, String>> table) {
        Set<String> fields = new TreeSet<>();
        table.values().forEach(record -> fields.addAll(record.keySet()));
        KeyValueCollection index = new KeyValueCollection();
        index.addString("IndexName", name);
        for (String field : fields) {
            KeyValueCollection data = new KeyValueCollection();
            data.addString("FieldName", field);
            index.addList("Fields", data);
        }
        return index;
    }

    /**
     * The records that match the criteria, sorted, cut to the page size, with the asked-for
     * attributes, in the wire form of the list key.
     */
    private Message list(String service, String method, String key, Map<String, Map<String, String>> table,
            SearchCriteriaCollection search, SortCriteriaCollection sort, Integer pageMaxSize, StringList attributes,
            boolean count) {
        List<Map.Entry<String, Map<String, String>>> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> entry : table.entrySet()) {
            if (search == null || search.stream().allMatch(criteria -> matches(criteria, entry.getValue()))) {
                found.add(entry);
            }
        }
        if (sort != null) {
            found.sort(comparator(sort));
        }
        KeyValueCollection internal = new KeyValueCollection();
        if (count) {
            internal.addInt("ContactCount", found.size());
        }
        int limit = pageMaxSize == null ? found.size() : Math.min(pageMaxSize, found.size());
        for (int i = 0; i < limit; i++) {
            KeyValueCollection item = new KeyValueCollection();
            item.addInt(key.equals("ContactData") ? "Index" : "ContactIndex", i);
            item.addString("Id", found.get(i).getKey());
            found.get(i).getValue().forEach((name, value) -> {
                if (attributes == null || attributes.contains(name)) {
                    KeyValueCollection attribute = new KeyValueCollection();
                    attribute.addString("AttributeName", name);
                    attribute.addString("AttributeValue", value);
                    item.addList(key.equals("ContactData") ? "ContactAttributesList" : "Attribute", attribute);
                }
            });
            internal.addList(key, item);
        }
        return response(service, method, marshal(internal));
    }

    private static Comparator<Map.Entry<String, Map<String, String>>> comparator(SortCriteriaCollection sort) {
        List<SortCriteria> ordered = new ArrayList<>(sort);
        ordered.sort(Comparator.comparing(criteria -> criteria.getSortIndex() == null ? ordered.size() : criteria.getSortIndex()));
        Comparator<Map.Entry<String, Map<String, String>>> result = (a, b) -> 0;
        for (SortCriteria criteria : ordered) {
            Comparator<Map.Entry<String, Map<String, String>>> one = Comparator.comparing(
                    entry -> entry.getValue().getOrDefault(criteria.getAttrName(), ""));
            result = result.thenComparing(criteria.getSortOperator() == SortMode.Descending ? one.reversed() : one);
        }
        return result;
    }

    /**
     * Whether the record is in the data source a request names; any record is when it names none.
     */
    private static boolean inDataSource(DataSourceType dataSource, Map<String, String> record) {
        return dataSource == null || DataSourceType.fromEnum(dataSource).equals(record.get("DataSource"));
    }

    private static boolean matches(BaseSearchCriteria criteria, Map<String, String> record) {
        if (criteria instanceof ComplexSearchCriteria) {
            ComplexSearchCriteria complex = (ComplexSearchCriteria) criteria;
            List<BaseSearchCriteria> items = complex.getCriterias() == null ? List.of() : complex.getCriterias();
            if (complex.getPrefix() == Prefixes.Or) {
                return items.stream().anyMatch(item -> matches(item, record));
            } else if (complex.getPrefix() == Prefixes.Not) {
                return items.stream().noneMatch(item -> matches(item, record));
            }
            return items.stream().allMatch(item -> matches(item, record));
        }
        SimpleSearchCriteria simple = (SimpleSearchCriteria) criteria;
        String value = record.get(simple.getAttrName());
        String wanted = simple.getAttrValue() == null ? "" : simple.getAttrValue();
        Operators operator = simple.getOperator();
        if (operator == Operators.Like) {
            return value != null && value.toLowerCase().matches(
                    ("\\Q" + wanted.toLowerCase() + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"));
        } else if (value == null) {
            return operator == Operators.NotEqual;
        }
        int order = compare(value, wanted);
        return operator == Operators.Equal ? order == 0
                : operator == Operators.NotEqual ? order != 0
                : operator == Operators.Greater ? order > 0
                : operator == Operators.GreaterOrEqual ? order >= 0
                : operator == Operators.Lesser ? order < 0
                : order <= 0;
    }

    /**
     * Numbers compare as numbers, anything else as text.
     */
    private static int compare(String value, String wanted) {
        try {
            return Double.compare(Double.parseDouble(value), Double.parseDouble(wanted));
        } catch (NumberFormatException e) {
            return value.compareTo(wanted);
        }
    }

    private KeyValueCollection marshal(KeyValueCollection internal) {
        try {
            return marshalManager.marshal(internal);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Message response(String service, String method, KeyValueCollection parameters) {
        KeyValueCollection request = new KeyValueCollection();
        request.addString("Service", service);
        request.addString("Method", method);
        request.addList("Parameters", parameters);
        Event3rdServerResponse response = Event3rdServerResponse.create();
        response.setRequest(request);
        return response;
    }

    private static Message error(ErrorCodes code, String description) {
        EventError error = EventError.create();
        error.setFaultCode(code);
        error.setErrorDescription(description);
        error.setFaultString(code.getLongName());
        return error;
    }
}
