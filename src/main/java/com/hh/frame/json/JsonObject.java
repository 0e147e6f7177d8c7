package com.hh.frame.json;

import java.util.List;

public class JsonObject {

    private final com.eclipsesource.json.JsonObject object;

    JsonObject(com.eclipsesource.json.JsonObject object) {
        this.object = object;
    }

    /**
     * Null when the object has no member of that name.
     */
    public JsonValue get(String name) {
        // For a missing name, minimal-json's null is passed through rather than wrapped.
        com.eclipsesource.json.JsonValue value = object.get(name);
        return value == null ? null : new JsonValue(value);
    }

    /**
     * Null when the member is missing; a member that is not a string throws
     * UnsupportedOperationException.
     */
    public String getString(String name) {
        // The null default makes a missing member give null instead of throwing.
        return object.getString(name, null);
    }

    public List<String> names() {
        return object.names();
    }
}
