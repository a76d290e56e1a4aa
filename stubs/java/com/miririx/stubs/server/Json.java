/*
 * Stand-in for the remote servers the app calls, for tests and tries on this machine: small
 * helpers to build JSON and JSON:API documents (data, included, relationships, meta).
 */
package com.miririx.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    /** An object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) o.add((String) pairs[i], value(pairs[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(value(item));
        return a;
    }

    static JsonElement value(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Instant t) return new JsonPrimitive(date(t));
        if (v instanceof Collection<?> c) return arr(c);
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), value(x)));
            return o;
        }
        throw new IllegalArgumentException("no JSON for " + v.getClass());
    }

    /** ISO 8601 in UTC, to the second: what Gson's default date adapter reads. */
    static String date(Instant t) {
        return t.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    // ---- JSON:API ----

    static JsonObject resource(String type, String id, JsonObject attributes, JsonObject relationships) {
        return obj("type", type, "id", id, "attributes", attributes,
                "relationships", relationships == null || relationships.size() == 0 ? null : relationships);
    }

    static JsonObject link(String type, String id) {
        return obj("data", id == null ? JsonNull.INSTANCE : obj("type", type, "id", id));
    }

    static JsonObject links(List<JsonObject> resources) {
        JsonArray a = new JsonArray();
        for (JsonObject r : resources) a.add(obj("type", r.get("type"), "id", r.get("id")));
        return obj("data", a);
    }

    /** Collects the "included" resources of one document, each once. */
    static final class Doc {
        private final Map<String, JsonObject> included = new LinkedHashMap<>();

        JsonObject include(JsonObject resource) {
            included.putIfAbsent(resource.get("type").getAsString() + "/" + resource.get("id").getAsString(), resource);
            return resource;
        }

        JsonObject single(JsonObject data) {
            return obj("data", data, "included", arr(included.values()));
        }

        JsonObject list(List<JsonObject> data, JsonObject meta) {
            return obj("data", arr(data), "included", arr(included.values()), "meta", meta);
        }
    }

    /** The page of a list: 1-based number, size (0 or less = everything). */
    static <T> List<T> page(List<T> all, int number, int size) {
        if (size <= 0) return all;
        int from = Math.max(0, (Math.max(number, 1) - 1) * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    static JsonObject pageMeta(int total, int number, int size) {
        int pages = size <= 0 ? 1 : (total + size - 1) / size;
        return obj("pagination", obj("page_number", Math.max(number, 1), "page_size", size,
                "total_pages", pages, "total_records", total));
    }
}
