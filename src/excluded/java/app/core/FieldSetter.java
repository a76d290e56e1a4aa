/*
 * Writes a LocaleProvider into a LocaleHolder's localeProvider field, replacing any previous
 * value.
 */
package app.core;

public abstract class FieldSetter {
   public static void assignLocaleProvider(final LocaleHolder receiver, final LocaleProvider value) {
      receiver.localeProvider = value;
   }
}
