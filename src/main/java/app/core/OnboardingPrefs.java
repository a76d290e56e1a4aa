/*
 * Stores onboarding settings in a private shared preferences file. The static methods delegate to
 * one shared Companion, which opens the file on each call and writes synchronously.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class OnboardingPrefs
{
    public static final Companion Companion = new Companion();

    public static void setShowOnboardingCarousel(Context context, boolean show) {
        Companion.setShowOnboardingCarouselPref(context, show);
    }

    public static boolean getShowOnboardingCarousel(Context context) {
        return Companion.getShowOnboardingCarouselPref(context);
    }

    public static final class Companion
    {
        public Companion() {}

        public final SharedPreferences getPreferences(Context context)
        {
            // Every read and write here uses this one file name, so values stored by one method
            // are seen by the others.
            SharedPreferences sharedPreferences = context.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
            return sharedPreferences;
        }

        public final void setPreferencesVersion(Context context, int value)
        {
            SharedPreferences.Editor edit = getPreferences(context).edit();
            edit.putInt("preferences_version", value);
            // commit() writes synchronously and blocks the calling thread until the value is
            // stored.
            edit.commit();
        }

        public final void setShowOnboardingCarouselPref(Context context, boolean show)
        {
            SharedPreferences.Editor edit = getPreferences(context).edit();
            edit.putBoolean("show_onboarding_carousel", show);
            edit.commit();
        }

        public final boolean getShowOnboardingCarouselPref(Context context)
        {
            // Defaults to true, so a fresh install shows the carousel until false has been stored.
            return getPreferences(context).getBoolean("show_onboarding_carousel", true);
        }

    }
}
