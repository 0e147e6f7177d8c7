/*
 * Wraps a minimal-json array so callers iterate framework JsonValue objects, each element wrapped
 * only as the iterator reaches it.
 */
package com.hh.frame.json;

import java.util.Iterator;

public class JsonArray implements Iterable<JsonValue> {

    private final com.eclipsesource.json.JsonArray array;

    JsonArray(com.eclipsesource.json.JsonArray array) {
        this.array = array;
    }

    @Override
    public Iterator<JsonValue> iterator() {
        final Iterator<com.eclipsesource.json.JsonValue> values = array.iterator();
        return new Iterator<JsonValue>() {
            @Override
            public boolean hasNext() {
                return values.hasNext();
            }

            @Override
            public JsonValue next() {
                // Builds a fresh wrapper per call; remove is not overridden, so Iterator's default
                // throws UnsupportedOperationException.
                return new JsonValue(values.next());
            }
        };
    }
}
