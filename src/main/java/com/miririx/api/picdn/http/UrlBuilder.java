/*
 * Builds image URLs for media assets and contributor avatars on the configured CDN host.
 * buildMediaImageUrl routes by media type: videos go to buildPicdnImageUrl, which needs the size's
 * name, and images go to buildCdnImageUrl, which needs the size's CDN asset name. Each builder
 * returns null when the size lacks the name it needs or when the type has no template. Every
 * builder reads the host from AppConfig.current, so that must be set before any call.
 */
package com.miririx.api.picdn.http;

import com.miririx.api.picdn.enums.ContributorAvatarImageSizeTypeEnum;
import com.miririx.api.publicv2.enums.MediaTypeEnum;
import com.miririx.common.interfaces.ImageSizeType;

import app.core.AppConfig;

public class UrlBuilder extends com.miririx.common.http.UrlBuilder {

    /**
     * A null type returns null, and any type other than VIDEO or IMAGE falls through to the final
     * null.
     */
    public static String buildMediaImageUrl(MediaTypeEnum type, String assetId, ImageSizeType size) {

        if (type == null) {
            return null;
        }

        switch(type) {
            case VIDEO:
                return buildPicdnImageUrl(type, assetId, size);
            case IMAGE:
                return buildCdnImageUrl(type, assetId, size);
        }

        return null;
    }

    public static String buildPicdnImageUrl(MediaTypeEnum type, String assetId, ImageSizeType size)
    {
        // A null size name gives null before any template is chosen, whatever the type.
        if (size.getName() == null)
            return null;

        switch (type)
        {
            case IMAGE:
                return buildUrl("%s/media/photos/%s/%s/photo.jpg", AppConfig.current.getCdnHost(), assetId, size.getName());
            case VIDEO:
                return buildUrl("%s/media/videos/%s/thumb/2.jpg", AppConfig.current.getCdnHost(), assetId, size.getName()); // todo what is suffix
        }

        return null;
    }

    public static String buildCdnImageUrl(MediaTypeEnum type, String assetId, ImageSizeType size)
    {
        // An asset name that is null or empty yields null; only IMAGE has a template below, so any
        // other type returns null.
        if (size.getCdnAssetName() == null || size.getCdnAssetName().isEmpty())
            return null;

        switch (type)
        {
            case IMAGE:
                // The arguments fill the template in order: host, then the size's CDN asset name,
                // then the asset id.
                return buildUrl("%s/image-photo/photo-%s-%s.jpg", AppConfig.current.getCdnHost(), size.getCdnAssetName(), assetId);
        }

        return null;
    }

    public static String buildContributorAvatarUrl(String contributorId, ContributorAvatarImageSizeTypeEnum size)
    {
        // The avatar file is named after the size, so THUMB fills the last placeholder with
        // "thumb" and ORIGINAL with "original".
        return buildUrl("%s/contributors/%s/avatars/%s.jpg", AppConfig.current.getCdnHost(), contributorId, size.getName());
    }

    /**
     * Formats directly with String.format rather than buildUrl; the CDN host and assetId fill
     * the placeholders.
     */
    public static String buildVideoImageUrl(String assetId) {

        return String.format("%s/media/videos/%s/thumb/1.jpg", AppConfig.current.getCdnHost(), assetId);
    }
}
