// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Base of enumerations built from constants: each constant registers itself with its class, so
 * the values of a class can be listed and looked up by name or by ordinal.
 */
public abstract class GEnum implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Map<Class<?>, List<GEnum>> REGISTRY = new HashMap<>();

    private final int ordinal;
    private final String name;

    protected GEnum(int ordinal, String name, Class cls) {
        this.ordinal = ordinal;
        this.name = name;
        synchronized (REGISTRY) {
            REGISTRY.computeIfAbsent(cls, k -> new ArrayList<>()).add(this);
        }
    }

    public final int ordinal() {
        return ordinal;
    }

    public final String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The constants of the class in the order they were created, or null when it has none.
     */
    public static Collection values(Class cls) {
        try {
            // The constants register while the class initializes, so make sure it has.
            Class.forName(cls.getName(), true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        synchronized (REGISTRY) {
            List<GEnum> list = REGISTRY.get(cls);
            return list == null ? null : Collections.unmodifiableList(new ArrayList<>(list));
        }
    }

    public static GEnum getValue(Class cls, String name) {
        return find(cls, value -> value.name.equals(name));
    }

    public static GEnum getValue(Class cls, int ordinal) {
        return find(cls, value -> value.ordinal == ordinal);
    }

    private static GEnum find(Class cls, Predicate<GEnum> test) {
        Collection<GEnum> all = values(cls);
        if (all != null) {
            for (GEnum value : all) {
                if (test.test(value)) {
                    return value;
                }
            }
        }
        return null;
    }
}
