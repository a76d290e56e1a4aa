/*
 * An options type whose nested callback type is an options builder and adds no members.
 */
package app.core;

public interface EventSource extends Options {
   public static interface Callback extends Options.Builder {
   }
}
