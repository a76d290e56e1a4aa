package app.core;

public interface Resolver2 {
   /**
    * Resolves with a Continuation argument and returns a plain Object.
    */
   Object resolve(Continuation continuation);
}
