/*
 * Timed item that also exposes a long timestamp value.
 */
package app.core;

public interface Timestamped extends TimedItem {

    long getTimestamp();
}
