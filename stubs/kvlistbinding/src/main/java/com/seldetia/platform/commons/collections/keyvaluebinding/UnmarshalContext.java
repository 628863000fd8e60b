// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons.collections.keyvaluebinding;

import com.seldetia.platform.commons.collections.KeyValueCollection;

/**
 * State of one step of unmarshaling: the object being filled, and the list being read, which no
 * caller in this project sets, so it stays null.
 */
public class UnmarshalContext {
    private KeyValueCollection kvList;
    private Object currentObject;

    protected UnmarshalContext() {
    }

    public static UnmarshalContext createRootContext() {
        return new UnmarshalContext();
    }

    public KeyValueCollection getKvList() {
        return kvList;
    }

    public Object getCurrentObject() {
        return currentObject;
    }

    public void setCurrentObject(Object currentObject) {
        this.currentObject = currentObject;
    }
}
