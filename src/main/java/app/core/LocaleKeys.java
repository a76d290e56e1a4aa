/*
 * Holds the constant key string used to look up a locale setting.
 */
package app.core;

public abstract class LocaleKeys {
    public static final String localeKey;

    static {
        localeKey = "Locale";
    }

    public static final String getLocaleKey() {
        return localeKey;
    }
}
