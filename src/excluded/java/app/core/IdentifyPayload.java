/*
 * Builds identify payloads. The Builder stores a trait map, and g refuses to build when both
 * Utils.v on the user argument and Utils.x on traits are true. Otherwise it passes every field to
 * BasePayload with type identify, and the constructor stores the traits under the key "traits".
 */
package app.core;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class IdentifyPayload extends BasePayload {
    public IdentifyPayload(String str, Date date, Map<String, Object> map, Map<String, Object> map2, String str2, String str3, Map<String, Object> map3, boolean z) {
        super(BasePayload.Type.identify, str, date, map, map2, str2, str3, z);
        m("traits", map3);
    }

    public Traits getTraits() {
        return (Traits) l("traits", Traits.class);
    }

    @Override
    public String toString() {
        return "IdentifyPayload{\"userId=\"" + s() + "\"}";
    }


    public static class Builder extends BasePayload.Builder {
        public Map traits;

        @Override
        public IdentifyPayload g(String str, Date date, Map map, Map map2, String str2, String str3, boolean z) {
            // The check runs only at build time, so a builder may hold null traits until g is
            // called.
            if (Utils.v(str2) && Utils.x(this.traits)) {
                throw new NullPointerException("either userId or traits are required");
            }
            return new IdentifyPayload(str, date, map, map2, str2, str3, this.traits, z);
        }

        @Override
        public Builder h() {
            return this;
        }

        public Builder setTraits(Map<String, Object> map) {
            Utils.a(map, "traits");
            // Copying into a LinkedHashMap keeps insertion order and detaches the stored map from
            // later edits to the caller's map. The unmodifiable wrapper then blocks writes through
            // traits.
            this.traits = Collections.unmodifiableMap(new LinkedHashMap(map));
            return this;
        }
    }
}
