package com.hh.frame.json;

/**
 * Entry point of the framework's JSON classes; parsing is handed on to minimal-json.
 */
public final class Json {

    private Json() {
    }

    /**
     * Malformed text throws minimal-json's ParseException.
     */
    public static JsonValue parse(String string) {
        // Only the root is wrapped here. Nested values are wrapped again on every access.
        return new JsonValue(com.eclipsesource.json.Json.parse(string));
    }
}
