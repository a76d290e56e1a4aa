/*
 * Contract with one query: whether the implementer is ready.
 */
package app.core;

public interface Readable {

    boolean isReady();
}
