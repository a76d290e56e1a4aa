/*
 * Supplies the string name under which an analytics event is sent.
 */
package app.core;

public interface AnalyticEventName {
    String getValue();
}
