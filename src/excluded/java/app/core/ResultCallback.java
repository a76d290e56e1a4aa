/*
 * Single-method callback that receives a CallbackResult together with a CallbackHost context.
 */
package app.core;

public interface ResultCallback {
   void onResult(CallbackResult result, CallbackHost context);
}
