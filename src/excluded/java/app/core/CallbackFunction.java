/*
 * Adapts a ResponseListener to a Kotlin one-argument function, passing the listener and the
 * argument, cast to Source, to CallbackBridge.apply.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public class CallbackFunction implements Function1 {

    /**
     * Set once in the constructor and reused by every invoke.
     */
    public final ResponseListener listener;

    public CallbackFunction(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke(Object response) {
        // Throws ClassCastException if response is not a Source.
        return CallbackBridge.apply(this.listener, (Source) response);
    }
}
