package com.miririx.api.picdn.http;

import com.miririx.api.picdn.enums.ContributorAvatarImageSizeTypeEnum;
import com.miririx.api.publicv2.enums.MediaTypeEnum;
import com.miririx.common.interfaces.ImageSizeType;

public class UrlBuilder extends com.miririx.common.http.UrlBuilder {

    /**
     * Videos use the picdn pattern and images the CDN pattern; a null type or any other type gives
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

    /**
     * size must not be null, and a null size name gives null. assetId is passed first and the size
     * name second. Types other than IMAGE and VIDEO give null.
     */
    public static String buildPicdnImageUrl(MediaTypeEnum type, String assetId, ImageSizeType size)
    {
        if (size.getName() == null)
            return null;

        switch (type)
        {
            case IMAGE:
                return buildUrl("https://thumbs.example/media/photos/%s/%s/photo.jpg", null, assetId, size.getName());
            case VIDEO:
                return buildUrl("https://thumbs.example/media/videos/%s/thumb/2.jpg", null, assetId, size.getName()); // todo what is suffix
        }

        return null;
    }

    /**
     * Only IMAGE is handled. A null or empty CDN asset name gives null, and the asset name is
     * passed before assetId.
     */
    public static String buildCdnImageUrl(MediaTypeEnum type, String assetId, ImageSizeType size)
    {
        if (size.getCdnAssetName() == null || size.getCdnAssetName().isEmpty())
            return null;

        switch (type)
        {
            case IMAGE:
                return buildUrl("https://images.example/image-photo/photo-%s-%s.jpg", null, size.getCdnAssetName(), assetId);
        }

        return null;
    }

    public static String buildContributorAvatarUrl(String contributorId, ContributorAvatarImageSizeTypeEnum size)
    {
        return buildUrl("https://thumbs.example/contributors/%s/avatars/%s.jpg", null, contributorId, size.getName());
    }

    /**
     * Formats directly with String.format rather than buildUrl; assetId fills the only
     * placeholder.
     */
    public static String buildVideoImageUrl(String assetId) {

        return String.format("https://cdn.example/media/videos/%s/thumb/1.jpg", assetId);
    }
}
