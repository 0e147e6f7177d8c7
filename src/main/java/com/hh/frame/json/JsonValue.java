package com.hh.frame.json;

/**
 * Holds one minimal-json value. asObject and asArray build a new wrapper on each call.
 */
public class JsonValue {

    private final com.eclipsesource.json.JsonValue value;

    JsonValue(com.eclipsesource.json.JsonValue value) {
        this.value = value;
    }

    /**
     * Throws UnsupportedOperationException when the value is not an object.
     */
    public JsonObject asObject() {
        return new JsonObject(value.asObject());
    }

    /**
     * Throws UnsupportedOperationException when the value is not an array.
     */
    public JsonArray asArray() {
        return new JsonArray(value.asArray());
    }
}
