/*
 * Insertion-ordered LinkedHashMap that can be frozen: every mutating override first calls
 * checkMutable, which throws UnsupportedOperationException once freeze has cleared the mutable
 * flag. The shared EMPTY instance is frozen during class initialization, and copy gives a new,
 * mutable map with the same entries. equals and hashCode treat byte[] values by content, so two
 * maps holding equal arrays in different objects compare and hash alike.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableMap extends LinkedHashMap {
    public static final ImmutableMap EMPTY = new ImmutableMap();
    /**
     * Starts true for each new map; no method sets it back to true after freeze.
     */
    public boolean mutable = true;

    static {
        EMPTY.freeze();
    }

    public ImmutableMap() {}

    public ImmutableMap(Map map) {
        super(map);
    }

    public static ImmutableMap getEmpty() {
        return EMPTY;
    }

    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * A byte[] is hashed by content through jea.b, because an array's own hashCode is based on
     * identity.
     */
    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            return jea.b((byte[]) obj);
        }
        return obj.hashCode();
    }

    public final ImmutableMap copy() {
        if (isEmpty()) {
            return new ImmutableMap();
        }
        return new ImmutableMap(this);
    }

    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final void freeze() {
        mutable = false;
    }

    public final void mergeFrom(ImmutableMap other) {
        checkMutable();
        // checkMutable runs first, so a frozen map rejects even an empty merge.
        if (!other.isEmpty()) {
            putAll(other);
        }
    }

    public final boolean isMutable() {
        return mutable;
    }

    public final Set entrySet() {
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            for (Object item : entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object obj2 = map.get(entry.getKey());
                // Arrays are compared element by element and any other pair uses equals, e.g.
                // {k=[1,2]} equals another map {k=[1,2]} that holds a distinct array.
                if ((value instanceof byte[]) && (obj2 instanceof byte[])) {
                    if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                        return false;
                    }
                } else if (!value.equals(obj2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i;
        Iterator it = entrySet().iterator();
        int i2 = 0;
        while (true) {
            i = i2;
            if (!it.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            // Sums key hash XOR value hash over the entries as the Map contract asks; one entry
            // with hashes 3 and 5 gives 3 ^ 5 = 6.
            i2 = i + (hashOf(entry.getKey()) ^ hashOf(entry.getValue()));
        }
        return i;
    }

    public final Object put(Object obj, Object obj2) {
        checkMutable();
        jea.e(obj);
        jea.e(obj2);
        return super.put(obj, obj2);
    }

    public final void putAll(Map map) {
        checkMutable();
        // Every key and value goes through jea.e before super.putAll stores any of them.
        for (Object e : map.keySet()) {
            jea.e(e);
            jea.e(map.get(e));
        }
        super.putAll(map);
    }

    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }
}
