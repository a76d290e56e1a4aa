/*
 * Exposes one process-wide mutable flag, on by default, through the shared Flags singleton.
 */
package app.core;

public interface FeatureFlags3 {
    public static final Flags FLAGS = Flags.INSTANCE;

    public final class Flags {
        public static final Flags INSTANCE = new Flags();
        public static boolean enabled = true;

        public final boolean isEnabled() {
            return enabled;
        }
    }
}
