/*
 * Decorates a scope entry by asking the held scope for a child, storing the entry in it under the
 * fixed name and returning that child.
 */
package app.core;

public final class RequestDecorator implements ScopeDecorator {
   public final Scope scope;
   public final String name;

   public RequestDecorator(Scope requestBuilder, String name) {
      this.scope = requestBuilder;
      this.name = name;
   }

   @Override
   public final Scope decorate(ScopeEntry entry) {
      Scope child = this.scope.child();
      child.put(this.name, entry);
      return child;
   }
}
