/*
 * Supplies a logging marker factory that does nothing. Every name maps to one shared NoOpMarker,
 * which reports each marker as disabled and ignores all debug, trace, info and warn calls.
 */
package app.core;

public final class NoOpMarkerFactory implements MarkerFactory {
    public static NoOpMarkerFactory instance;

    public static final class NoOpMarker implements MarkerFactory.Marker {
        public static NoOpMarker instance;

        static {
            instance = new NoOpMarker();
        }

        public NoOpMarker() {
        }

        @Override
        public boolean isEnabled(LogMarker marker) {
            // Reporting false tells callers the marker is off, so nothing logged through it ever
            // takes effect.
            return false;
        }

        @Override
        public void debug(LogMarker marker, String message, Object... params) {
        }

        @Override
        public void trace(LogMarker marker, String message, Object param) {
        }

        @Override
        public void info(LogMarker marker, String message, Object param1, Object param2) {
        }

        @Override
        public void warn(LogMarker marker, Object params) {
        }
    }

    static {
        instance = new NoOpMarkerFactory();
    }

    public NoOpMarkerFactory() {
    }

    @Override
    public MarkerFactory.Marker getMarker(String name) {
        // The name is ignored and the shared NoOpMarker.instance is returned, so no state is kept
        // per name.
        return NoOpMarker.instance;
    }
}
