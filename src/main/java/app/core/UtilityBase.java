/*
 * Abstract base whose second constructor takes a DefaultConstructorMarker and only delegates to
 * the no-argument one.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class UtilityBase {
   public UtilityBase() {
   }

   public UtilityBase(DefaultConstructorMarker marker) {
      this();
   }
}
