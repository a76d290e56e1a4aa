/*
 * Builds consumer-website URLs for catalog shares, images, image and video collections, the
 * license page and the support page. Each builder supplies a path format and its values and passes
 * them to buildConsumerWebsiteUrl. That method adds the configured consumer host and hands
 * everything to the shared website helper, which inserts the optional locale.
 */
package com.miririx.api.web.consumer.http;

import app.core.AppConfig;

public class UrlBuilder extends com.miririx.api.web.common.http.UrlBuilder {

    public static String buildCatalogShareUrl(String collectionId, String collectionSlug) {
        String format = "%s/catalog/collections/%s-%s";
        // A null locale leaves out the locale segment, so share links carry no locale.
        return buildConsumerWebsiteUrl(format, null, collectionId, collectionSlug);
    }

    public static String buildConsumerWebsiteImageCollectionUrl(
            String locale, String collectionId, String verificationCode) {
        return buildConsumerWebsiteUrl("%s/collections/%s?verification_code=%s",
                locale, collectionId, verificationCode);
    }

    public static String buildConsumerWebsiteImageUrl(String locale, String imageId) {
        return buildConsumerWebsiteUrl("%s/image/image-%s", locale, imageId);
    }

    public static String buildConsumerWebsiteLicenseUrl(String locale) {
        return buildConsumerWebsiteUrl("%s/license", locale);
    }

    public static String buildConsumerWebsiteSupportUrl(String locale) {
        return buildConsumerWebsiteUrl("%s/support", locale);
    }

    public static String buildConsumerWebsiteVideoCollectionUrl(String locale, String collectionId, String collectionSlug) {
        return buildConsumerWebsiteUrl("%s/video/collections/%s-%s",
                locale, collectionId, collectionSlug);
    }

    public static String buildConsumerWebsiteUrl(String urlFormat, String locale, Object... args) {
        // The host is read from the current app configuration on each call, so a changed
        // configuration affects every URL built afterward.
        String hostName = AppConfig.current.getConsumerWebsiteHostName();
        return buildWebsiteUrl(urlFormat, hostName, locale, args);
    }
}
