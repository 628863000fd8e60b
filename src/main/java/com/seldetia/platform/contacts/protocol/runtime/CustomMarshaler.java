/*
 * Reshapes search criteria trees. When marshaling, each criterion under SearchCriteria or
 * Criterias is keyed by its Prefix value, or by its SimpleOperator value when Prefix is absent,
 * and its body is marshaled recursively through the manager given to the constructor. The Prefix
 * and SimpleOperator fields are then dropped from the body. When unmarshaling, a key name is
 * matched first against the Prefixes enum and then against the Operators enum, and the matched
 * name is written back as a field. Nested criteria are reshaped only if this handler is registered
 * with that same manager, since it does the recursion in both directions.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.protocol.ProtocolException;
import com.seldetia.platform.contacts.protocol.contactserver.Operators;
import com.seldetia.platform.contacts.protocol.contactserver.Prefixes;

import java.util.Enumeration;

public class CustomMarshaler implements CustomMarshaling {

    /**
     * Manager that marshals and unmarshals each criterion body recursively.
     */
    private final CustomMarshalManager engine;

    public CustomMarshaler(UcsCustomMarshalManager ucsCustomMarshalManager) {
        this.engine = ucsCustomMarshalManager;
    }

    @Override
    public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) throws ProtocolException {
        // A top-level SearchCriteria is wrapped in a SearchCriteria list keyed by its name; for
        // example {Prefix=p, ...} becomes SearchCriteria = {p = marshaled body}.
        if ("SearchCriteria".equals(key)) {
            KeyValueCollection sc = (KeyValueCollection) val;

            String prefix = sc.getString("Prefix");
            final String newKey;
            if (prefix != null) {
                newKey = prefix;
            } else {
                newKey = sc.getString("SimpleOperator");
            }

            if (newKey == null) {
                throw new RuntimeException("Operator property is mandatory for SimpleSearchCriteria object, Prefix is mandatory for ComplexSearchCriteria.");
            }

            KeyValueCollection newkv = outKv.getList("SearchCriteria");
            if (newkv == null) {
                newkv = new KeyValueCollection();
                outKv.addList("SearchCriteria", newkv);
            }

            // Prefix and SimpleOperator return PROCESSED_COMPLETELLY below, so they do not appear
            // in the marshaled body.
            newkv.addList(newKey, engine.marshal(sc));

            return CustomMarshaling.PROCESSED_COMPLETELLY;
        } else if ("Criterias".equals(key)) {
            KeyValueCollection sc = (KeyValueCollection) val;

            String prefix = sc.getString("Prefix");
            final String newKey;
            if (prefix != null) {
                newKey = prefix;
            } else {
                newKey = sc.getString("SimpleOperator");
            }

            if (newKey == null) {
                throw new RuntimeException("Operator property is mandatory for SimpleSearchCriteria object, Prefix is mandatory for ComplexSearchCriteria.");
            }

            outKv.addList(newKey, engine.marshal(sc));

            return CustomMarshaling.PROCESSED_COMPLETELLY;
        } else if ("Prefix".equals(key)) {
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        } else if ("SimpleOperator".equals(key)) {
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        }
        return CustomMarshaling.NOT_PROCESSED;
    }

    @Override
    public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) throws ProtocolException {

        // Every value reaching this handler is cast to a collection, so a value that is not a list
        // throws ClassCastException.
        KeyValueCollection kv = (KeyValueCollection) val;

        if ("SearchCriteria".equals(key)) {
            Enumeration elements = kv.getEnumeration();
            // Only the first pair of SearchCriteria is used: its key is the criterion name and its
            // value the body. An empty list returns NOT_PROCESSED, so the manager copies the
            // value.
            if (elements != null && elements.hasMoreElements()) {

                KeyValuePair pair = (KeyValuePair) elements.nextElement();
                return unmarshal(outKv, pair.getTKVValue(), pair.getStringKey(), key);

            }
            return CustomMarshaling.NOT_PROCESSED;
        }

        // Any other key is taken as a criterion name itself, such as a key inside a marshaled
        // Criterias level, and the rebuilt criterion is added under Criterias.
        return unmarshal(outKv, kv, key, "Criterias");
    }

    /**
     * Prefix names are tried before operator names. The matched name is restored as Prefix or
     * SimpleOperator, and the result is stored under outKey.
     */
    private int unmarshal(KeyValueCollection outKv, KeyValueCollection fromKV, String criterionName, String outKey) throws ProtocolException {
        // A name that matches neither enum returns NOT_PROCESSED, so the manager copies or
        // recurses into it.
        Object found = Prefixes.toEnum(criterionName);
        KeyValueCollection kvu;
        if (found != null) {
            // The body is unmarshaled first and the name is added afterwards, so the restored
            // field follows the body's other pairs.
            kvu = engine.unmarshal(fromKV);
            kvu.addString("Prefix", criterionName);
            outKv.addList(outKey, kvu);
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        }

        found = Operators.toEnum(criterionName);
        if (found != null) {
            kvu = engine.unmarshal(fromKV);
            kvu.addString("SimpleOperator", criterionName);
            outKv.addList(outKey, kvu);
            return CustomMarshaling.PROCESSED_COMPLETELLY;
        }
        return CustomMarshaling.NOT_PROCESSED;
    }
}
