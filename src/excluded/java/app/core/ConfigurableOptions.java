/*
 * Options subtype whose nested Builder extends Options.OptionsBuilder, adding no members.
 */
package app.core;

public interface ConfigurableOptions extends Options {
   public interface Builder extends Options.OptionsBuilder {
   }
}
