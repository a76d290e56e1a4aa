/*
 * Resolves a value through one method that takes a Kotlin Continuation and returns an Object.
 */
package app.core;


import kotlin.coroutines.Continuation;
public interface Resolver2 {
   Object resolve(Continuation continuation);
}
