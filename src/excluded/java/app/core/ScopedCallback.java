/*
 * Options subtype whose nested listener extends the Options builder interface.
 */
package app.core;

public interface ScopedCallback extends Options {

    interface ScopedCallbackListener extends Options.OptionsBuilder {
    }
}
