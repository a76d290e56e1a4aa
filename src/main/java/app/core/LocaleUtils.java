package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.miririx.common.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Utility functions for handling Android locales.
 */
public abstract class LocaleUtils
{
    /**
     * Returns the first locale returned in the current configuration's locale list.
     *
     * @param context the application context
     * @return the first locale returned in the current configuration's locale list
     */
    public static Locale getCurrentLocale(Context context)
    {
        // A null context yields English rather than failing, matching getSupportedLocale's
        // fallback.
        if (context == null) {
            return Locale.ENGLISH;
        }

        Configuration configuration = context.getResources().getConfiguration();
        LocaleList locales = configuration.getLocales();
        // Only the first, highest-priority locale is used; the user's other preferred locales are
        // ignored.
        return locales.get(0);
    }

    /**
     * Creates and returns a Resources object for the given locale.
     *
     * @param context the application context
     * @param locale  the locale to use in the Resources object
     * @return a Resources object with the given locale
     */
    public static Resources createLocalizedResources(Context context, Locale locale)
    {
        // Copies the configuration so setLocale below changes only the copy and leaves the
        // caller's context unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);

        Context localizedContext = context.createConfigurationContext(configuration);
        return localizedContext.getResources();
    }

    /**
     * Returns the system's current locale IF AND ONLY IF it is a supported locale.
     * Otherwise, it will default to English.
     *
     * @param context the application context
     * @return a supported Locale
     */
    public static Locale getSupportedLocale(Context context)
    {
        if (context == null) {
            return Locale.ENGLISH;
        }

        Locale currentLocale = getCurrentLocale(context);
        // Entries are compared with a bare language code, so they must be codes like "fr" without
        // a region.
        String[] locales = context.getResources().getStringArray(R.array.supported_languages);
        List<String> supportedLocale = Arrays.asList(locales);
        Locale englishLocale = Locale.ENGLISH;

        // If the current locale is supported in the app, then we return it; Otherwise, return English.
        return supportedLocale.contains(normalizeLanguageTag(currentLocale, englishLocale))
            ? currentLocale
            : englishLocale;
    }


    /**
     * Returns a normalized language tag for the provided locale
     * <p>
     * Normalization includes correcting/updating the following locales:
     * 1) no, NO, NY -> nn (Norwegian Nynorsk)
     * 2) iw -> he
     * 3) in -> id
     * 4) ji -> yi
     */
    public static String normalizeLanguageTag(Locale locale, Locale defaultLocale)
    {
        // With both locales null there is nothing to read, so the undetermined tag "und" is
        // returned.
        if (locale == null && defaultLocale == null) {
            return "und";
        }

        // Only the language is returned; country and variant serve only the Nynorsk check.
        // Example: no_NO_NY gives "nn".
        String language = locale == null ? defaultLocale.getLanguage() : locale.getLanguage();
        String country = locale == null ? defaultLocale.getCountry() : locale.getCountry();
        String variant = locale == null ? defaultLocale.getVariant() : locale.getVariant();

        // The following language tags are in their obsolete forms.
        // When we encounter these obsolete tags, we return their
        // modern replacements.
        if (language.equals("no") && country.equals("NO") && variant.equals("NY")) {
            language = "nn";
        }

        // Codes must be 2 to 8 letters; "iw" gives "he", "in" gives "id", "ji" gives "yi".
        if (!language.isEmpty() && language.matches("\\p{Alpha}{2,8}")) {
            if (language.equals("iw")) {
                language = "he";
            } else if (language.equals("in")) {
                language = "id";
            } else if (language.equals("ji")) {
                language = "yi";
            }
        } else {
            // Non-conformant language code. Fall back to the default locale's language.
            language = defaultLocale.getLanguage();
        }

        return language;
    }
}
