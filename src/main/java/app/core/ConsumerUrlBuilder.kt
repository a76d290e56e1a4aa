/*
 * Each method passes a format string and its arguments to UrlBuilder, which fills the %s slots.
 * Where a language is passed, it fills the first slot. collectionShareUrl passes null there, so
 * its link carries no language. The class and methods are open, so they can be overridden.
 */
package app.core

import com.miririx.api.web.consumer.http.UrlBuilder

/**
 * Links to the consumer website for a language, built by the web url builder on the website host
 * of the current environment.
 */
open class ConsumerUrlBuilder {
    /** The page of an image. */
    open fun build(language: String?, imageId: String): String =
        UrlBuilder.buildConsumerWebsiteImageUrl(language, imageId)

    /** The page of a video clip. */
    open fun buildUrl(language: String?, videoId: String): String =
        UrlBuilder.buildConsumerWebsiteUrl("%s/video/clip-%s", language, videoId)

    /** The page of a collection of clips. */
    open fun collectionShareUrl(collectionId: String?): String =
        UrlBuilder.buildConsumerWebsiteUrl("%s/video/collections/%s", null, collectionId)

    open fun termsOfServiceUrl(language: String?): String =
        UrlBuilder.buildConsumerWebsiteUrl("%s/terms", language)

    open fun privacyPolicyUrl(language: String?): String =
        UrlBuilder.buildConsumerWebsiteUrl("%s/privacy", language)

    open fun blogUrl(language: String?): String =
        UrlBuilder.buildConsumerWebsiteUrl("%s/blog", language)

    /**
     * The support page has its own UrlBuilder method, so no path format is passed here.
     */
    open fun contactUrl(language: String?): String =
        UrlBuilder.buildConsumerWebsiteSupportUrl(language)
}
