/*
 * Converts contact-server messages into the flat key-value Parameters list and fills messages back
 * from it, using reflection wherever a value is not a plain type. marshal walks a message's
 * attributes and hands each one to addValue, which recurses through enums, lists, search criteria
 * and nested data objects. unmarshal lets the resolver choose the message for a key, and fill then
 * sets each pair through bind and convert, which rebuild lists, enums and nested objects
 * recursively. Getter and setter pairs for each data class are discovered once and cached in
 * PROPERTIES, which every thread shares.
 */
package com.seldetia.platform.contacts.protocol.contactserver.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.collections.UTFValue;
import com.seldetia.platform.commons.protocol.ProtocolException;
import com.seldetia.platform.commons.protocol.runtime.AttributeDescription;
import com.seldetia.platform.commons.protocol.runtime.MetaData;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractList;
import com.seldetia.platform.contacts.protocol.contactserver.AbstractMessage;
import com.seldetia.platform.contacts.protocol.contactserver.BaseSearchCriteria;
import com.seldetia.platform.contacts.protocol.contactserver.NamedGEnum;
import com.seldetia.platform.contacts.protocol.contactserver.SimpleSearchCriteria;
import com.seldetia.platform.contacts.protocol.runtime.Converter;
import com.seldetia.platform.contacts.protocol.runtime.UCSMessagesResolver;
import com.seldetia.platform.contacts.protocol.runtime.UcsCustomMarshalManager;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns a message into the Parameters list of its ESP wrapper and back. Each attribute becomes a
 * pair named by its wire name: strings and ints as they are, booleans and dates through Converter,
 * enums as their class's fromEnum value, lists as one pair per item, search criteria through
 * ContactServerFactory, other data objects as a nested list of their properties. The result then
 * goes through UcsCustomMarshalManager; unmarshal does the reverse. ReferenceId and RequestorInfo
 * are not parameters.
 */
public final class ContactServerBinding {

    /**
     * A message or value that can't be bound.
     */
    public static class KVBindingException extends Exception {
        private static final long serialVersionUID = 1L;

        public KVBindingException(String message) {
            super(message);
        }

        public KVBindingException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private static final UcsCustomMarshalManager MARSHAL_MANAGER = new UcsCustomMarshalManager();
    private static final UCSMessagesResolver RESOLVER = new UCSMessagesResolver();
    private static final ContactServerFactory FACTORY = new ContactServerFactory();
    /**
     * Filled lazily, once per class, by properties(). Each value is a TreeMap, so a nested
     * object's fields are always written in name order, whatever order reflection returns them in.
     */
    private static final Map<Class<?>, Map<String, Method[]>> PROPERTIES = new ConcurrentHashMap<>();

    private ContactServerBinding() {
    }

    public static KeyValueCollection marshal(String key, Object message) throws KVBindingException {
        // A null message also fails this check, so marshal never dereferences null.
        if (!(message instanceof AbstractMessage)) {
            throw new KVBindingException("Not a contact server message: " + key);
        }
        AbstractMessage msg = (AbstractMessage) message;
        MetaData metaData = msg.getMetaData();
        KeyValueCollection internal = new KeyValueCollection();
        try {
            for (Object o : msg.attributes().entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                String name = entry.getKey().toString();
                if (!isParameter(name)) {
                    continue;
                }
                // The metadata maps the attribute key to its wire name. If the metadata has no
                // entry, the key itself is used as the pair name.
                AttributeDescription description = metaData.getAttributes().get(name);
                addValue(internal, description == null ? name : description.getName(), entry.getValue());
            }
            // The finished internal list goes through the custom marshal manager as a whole, and
            // its output is what gets returned.
            return MARSHAL_MANAGER.marshal(internal);
        } catch (ProtocolException | ReflectiveOperationException | RuntimeException e) {
            throw new KVBindingException("Cannot marshal " + key + ": " + e.getMessage(), e);
        }
    }

    /**
     * The message for the key filled from the Parameters list, or null when the key names no
     * message.
     */
    public static Object unmarshal(String key, KeyValueCollection kv) throws KVBindingException {
        try {
            // A null list is treated as an empty one, so a message with no parameters can still be
            // resolved and returned.
            KeyValueCollection internal = MARSHAL_MANAGER.unmarshal(kv == null ? new KeyValueCollection() : kv);
            // The resolver picks the message from the key and the unmarshalled list. When it
            // yields null, null is returned and fill is skipped.
            Object target = RESOLVER.resolve(key, internal).getCurrentObject();
            if (target != null) {
                fill(target, internal);
            }
            return target;
        } catch (ProtocolException | ReflectiveOperationException | RuntimeException e) {
            throw new KVBindingException("Cannot unmarshal " + key + ": " + e.getMessage(), e);
        }
    }

    /**
     * Sets one property of a data object by its name. Returns false when the object has no such
     * property or it can't take the value.
     */
    public static boolean setProperty(Object object, String name, Object value) {
        // property[0] is the getter and property[1] the setter. The SimpleOperator renaming done
        // in fill does not apply here.
        Method[] property = properties(object.getClass()).get(name);
        if (property == null) {
            return false;
        }
        try {
            property[1].invoke(object, value);
            return true;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return false;
        }
    }

    private static boolean isParameter(String name) {
        // Used by both marshal and fill, so these two names never enter or leave the Parameters
        // list in either direction.
        return !"ReferenceId".equals(name) && !"RequestorInfo".equals(name);
    }

    private static void addValue(KeyValueCollection kv, String name, Object value) throws ReflectiveOperationException {
        // An unset value adds no pair at all, so an absent attribute stays absent on the wire
        // instead of becoming empty.
        if (value == null) {
            return;
        }
        if (value instanceof String || value instanceof Integer || value instanceof UTFValue
                || value instanceof byte[] || value instanceof KeyValueCollection) {
            kv.addObject(name, value);
        } else if (value instanceof Boolean) {
            kv.addString(name, Converter.fromBoolean((Boolean) value));
        } else if (value instanceof Date) {
            kv.addString(name, Converter.fromDateTime((Date) value));
        } else if (value instanceof NamedGEnum) {
            // The enum's own class must declare a static fromEnum that takes that class. Its
            // result is passed back through addValue, so whatever it returns is then stored by its
            // own type.
            addValue(kv, name, value.getClass().getMethod("fromEnum", value.getClass()).invoke(null, value));
        } else if (value instanceof BaseSearchCriteria) {
            // The criterion chooses the matching ContactServerFactory overload itself, so simple
            // and complex criteria each get their own layout.
            kv.addList(name, ((BaseSearchCriteria) value).marshal(FACTORY));
        } else if (value instanceof AbstractList) {
            // There is no wrapping list. Each item becomes its own pair under the same name, so a
            // list holding "r1" and "r2" gives two pairs, and an empty list gives none. fill
            // rebuilds the list by appending items as the pairs repeat.
            for (Object item : ((AbstractList<?>) value).getBindingList()) {
                addValue(kv, name, item);
            }
        } else {
            // Any other object becomes a nested list of its getter values, in property-name order.
            // Null properties drop out through the null check above.
            KeyValueCollection nested = new KeyValueCollection();
            for (Map.Entry<String, Method[]> property : properties(value.getClass()).entrySet()) {
                addValue(nested, property.getKey(), property.getValue()[0].invoke(value));
            }
            kv.addList(name, nested);
        }
    }

    /**
     * Sets each pair of the list on the object. Names the object doesn't have are skipped.
     */
    @SuppressWarnings("unchecked")
    private static void fill(Object target, KeyValueCollection kv) throws ReflectiveOperationException, KVBindingException {
        // Pairs are handled in list order. For list-typed targets, a repeated name appends to the
        // list built from earlier pairs.
        for (Object o : kv) {
            KeyValuePair pair = (KeyValuePair) o;
            String name = pair.getStringKey();
            if (target instanceof AbstractMessage) {
                // The wire name is mapped back to its description. Names the metadata does not
                // know are skipped, as are ReferenceId and RequestorInfo.
                AttributeDescription description = ((AbstractMessage) target).getMetaData().findByName(name);
                if (description == null || !isParameter(name)) {
                    continue;
                }
                Map attributes = ((AbstractMessage) target).attributes();
                Class type = description.getValueType();
                // The current attribute value is passed in so that list attributes accumulate
                // across repeated pairs instead of being replaced.
                Object value = bind(pair.getValue(), type, attributes.get(description.getPropertyName()));
                // Stored under the property name, not the wire name, mirroring the lookup marshal
                // makes.
                attributes.put(description.getPropertyName(), value);
            } else {
                if (target instanceof SimpleSearchCriteria && "SimpleOperator".equals(name)) {
                    // ContactServerFactory writes a simple criterion's operator as SimpleOperator,
                    // but the property it belongs to is Operator.
                    name = "Operator";
                }
                Method[] property = properties(target.getClass()).get(name);
                if (property != null) {
                    Class type = property[1].getParameterTypes()[0];
                    // The getter's current value is read first, so a list property keeps the items
                    // already added and gains the new one.
                    property[1].invoke(target, bind(pair.getValue(), type, property[0].invoke(target)));
                }
            }
        }
    }

    /**
     * The value of one pair as the type. A list type gets the item added to the current list, or
     * to a new one.
     */
    @SuppressWarnings("unchecked")
    private static Object bind(Object value, Class type, Object current)
            throws ReflectiveOperationException, KVBindingException {
        if (AbstractList.class.isAssignableFrom(type)) {
            // The first pair of a list builds the list through its no-argument constructor, and
            // later pairs add to it. For example, the pairs "r1" and then "r2" give first [r1] and
            // then [r1, r2].
            AbstractList list = current != null ? (AbstractList) current : (AbstractList) type.getDeclaredConstructor().newInstance();
            list.add(convert(value, itemType(type)));
            return list;
        }
        return convert(value, type);
    }

    private static Object convert(Object value, Class type)
            throws ReflectiveOperationException, KVBindingException {
        if (value instanceof UTFValue) {
            // A UTFValue is unwrapped first, so its inner value goes through the same checks as a
            // plain one.
            value = ((UTFValue) value).getValue();
        }
        // A value that already has the target type is returned unchanged, including a nested
        // KeyValueCollection when the type itself is KeyValueCollection.
        if (type.isInstance(value)) {
            return value;
        } else if (type == String.class || type == Integer.class || type == Boolean.class || type == Date.class) {
            String text = value.toString();
            // Every text conversion starts from toString. A non-numeric text for an Integer throws
            // NumberFormatException, which unmarshal reports as a binding failure.
            return type == String.class ? text : type == Integer.class ? Integer.valueOf(text)
                    : type == Boolean.class ? Converter.toBoolean(text) : Converter.toDateTime(text);
        } else if (NamedGEnum.class.isAssignableFrom(type)) {
            Method toEnum = null;
            // If several one-argument toEnum methods exist, the last one returned by reflection is
            // used.
            for (Method method : type.getMethods()) {
                if (method.getName().equals("toEnum") && method.getParameterCount() == 1) {
                    toEnum = method;
                }
            }
            // The wire text is parsed to an Integer only when toEnum takes an Integer. Otherwise
            // it is passed as a String.
            Object argument = toEnum.getParameterTypes()[0] == Integer.class ? Integer.valueOf(value.toString()) : value.toString();
            Object result = toEnum.invoke(null, argument);
            // A null result means the wire value matches no constant, and this is reported instead
            // of being stored as null.
            if (result == null) {
                throw new KVBindingException("No " + type.getSimpleName() + " value for '" + value + "'");
            }
            return result;
        } else if (!(value instanceof KeyValueCollection)) {
            throw new KVBindingException("Can't bind '" + value + "' to " + type.getName());
        }
        KeyValueCollection kv = (KeyValueCollection) value;
        Object target;
        if (BaseSearchCriteria.class.isAssignableFrom(type)) {
            // Search-criteria types are not built from the declared type.
            // BaseSearchCriteria.resolve inspects the list to choose the concrete class, and a
            // null answer ends in the exception below.
            target = BaseSearchCriteria.resolve(kv);
        } else {
            // Any other data class needs a no-argument constructor.
            target = type.getDeclaredConstructor().newInstance();
        }
        if (target == null) {
            throw new KVBindingException("Can't tell which " + type.getSimpleName() + " binds " + kv);
        }
        // The new object is filled by the same loop, so nested lists of nested objects are rebuilt
        // to any depth.
        fill(target, kv);
        return target;
    }

    /**
     * The item type a list class declares, e.g. String for StringList.
     */
    private static Class itemType(Class listType) {
        Type type = listType.getGenericSuperclass();
        // The loop climbs through intermediate superclasses until it reaches the parameterized
        // AbstractList. For example, a class extending a subclass of AbstractList of String still
        // yields String.
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != AbstractList.class) {
            type = ((Class) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
        }
        Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A parameterized item type is reduced to its raw class.
        return (Class) (item instanceof ParameterizedType ? ((ParameterizedType) item).getRawType() : item);
    }

    /**
     * The properties of a data class by name, sorted: each a public getter and its setter.
     * NullAttributes travels apart.
     */
    private static Map<String, Method[]> properties(Class<?> cls) {
        return PROPERTIES.computeIfAbsent(cls, c -> {
            Map<String, Method[]> found = new TreeMap<>();
            for (Method getter : c.getMethods()) {
                // Methods not starting with "get" get an empty name and are skipped. getClass is
                // excluded through the "Class" check.
                String name = getter.getName().startsWith("get") ? getter.getName().substring(3) : "";
                if (name.isEmpty() || name.equals("Class") || name.equals("NullAttributes") || getter.getParameterCount() != 0) {
                    continue;
                }
                try {
                    // The setter must be public and take exactly the getter's return type. A
                    // property with no matching setter is left out of the map.
                    found.put(name, new Method[] {getter, c.getMethod("set" + name, getter.getReturnType())});
                } catch (NoSuchMethodException e) {
                    // read-only, not a property
                }
            }
            return found;
        });
    }
}
