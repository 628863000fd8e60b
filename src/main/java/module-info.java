/**
 * Exports the protocol package and the contactserver message packages. Through requires
 * transitive, it passes kvlists, commons, connection, protocol and openmediaprotocol on to its
 * readers, while kvlistbinding is not passed on. java.xml and java.annotation are required
 * statically, so they are needed at compile time only. The runtime package is opened, not
 * exported, to the protocol module, and the contactserver packages are opened to Jackson databind
 * for reflection.
 */
module com.seldetia.platform.contactsprotocol {
    requires java.base;
    requires static java.xml;
    requires static java.annotation;
    requires transitive com.seldetia.platform.kvlists;
    requires com.seldetia.platform.kvlistbinding;
    requires transitive com.seldetia.platform.commons;
    requires transitive com.seldetia.platform.connection;
    requires transitive com.seldetia.platform.protocol;
    requires transitive com.seldetia.platform.openmediaprotocol;

    exports com.seldetia.platform.contacts.protocol;
    exports com.seldetia.platform.contacts.protocol.contactserver;
    exports com.seldetia.platform.contacts.protocol.contactserver.events;
    exports com.seldetia.platform.contacts.protocol.contactserver.requests;

    opens com.seldetia.platform.contacts.protocol.runtime to com.seldetia.platform.protocol;
    opens com.seldetia.platform.contacts.protocol.contactserver to com.fasterxml.jackson.databind;
    opens com.seldetia.platform.contacts.protocol.contactserver.events to com.fasterxml.jackson.databind;
    opens com.seldetia.platform.contacts.protocol.contactserver.requests to com.fasterxml.jackson.databind;
}
