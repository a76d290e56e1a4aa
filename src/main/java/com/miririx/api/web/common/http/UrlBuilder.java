/*
 * Static helpers that build website links. One appends referral and tracking query parameters to a
 * URL. The other optionally adds a locale path segment to a format before passing it on to the
 * shared URL builder.
 */
package com.miririx.api.web.common.http;

import android.net.Uri;

public class UrlBuilder extends com.miririx.api.common.http.UrlBuilder {

    public static String buildReferralUrl(String url, String rid, String utmSource) {
        Uri uri = Uri.parse(url);
        return uri.buildUpon()
                .appendQueryParameter("rid", rid)
                .appendQueryParameter("utm_medium", "nativeapp")
                .appendQueryParameter("utm_source", utmSource)
                .build()
                .toString();
    }

    public static String buildWebsiteUrl(
            String urlFormat, String websiteUrl, String locale, Object... args) {
        if (locale != null) {
            // Update the format and args to support an optional locale
            Object[] newArgs = new Object[args.length + 1];
            System.arraycopy(args, 0, newArgs, 1, args.length);
            newArgs[0] = locale;
            // Only the first placeholder is doubled, so the locale lands right after it. For
            // example, locale "en" with "%s/image/image-%s" and args {"42"} gives
            // "%s/%s/image/image-%s" with args {"en", "42"}.
            urlFormat = urlFormat.replaceFirst("%s", "%s/%s");
            args = newArgs;
        }
        return com.miririx.common.http.UrlBuilder.buildUrl(urlFormat, websiteUrl, args);
    }
}
