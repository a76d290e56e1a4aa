/*
 * Abstract base with only a no-argument constructor and no state.
 */
package app.core;

public abstract class BaseProvider {
   public BaseProvider() {
   }
}
