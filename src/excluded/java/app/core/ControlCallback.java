/*
 * Options subtype whose nested listener extends the Options builder interface.
 */
package app.core;

public interface ControlCallback extends Options {

    interface ControlCallbackListener extends Options.OptionsBuilder {
    }
}
