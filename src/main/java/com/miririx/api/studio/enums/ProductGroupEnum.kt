/*
 * Names the product groups by string keys that mix hyphens and underscores. With no
 * @SerializedName, Gson would use the constant names rather than these keys. There is no fromName
 * here.
 */
package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible product group values.
 *
 */
enum class ProductGroupEnum(private val displayName: String) : NamedEnum {

    VIDEO_UNIT("video-unit"),
    VIDEO_PACK("video-pack"),
    VIDEO_ALL("video-all"),
    IMAGE_PRICING("image_pricing"),
    MUSIC_PRICING("music_pricing"),
    PLATFORM_SUBSCRIPTION_IMAGE_PRICING("platform_subscription_image_pricing"),
    NATIVE_APP_IOS_CAMPAIGN("native_app_ios_campaign"),
    NATIVE_APP_ANDROID_CAMPAIGN("native_app_android_campaign");

    override fun getName(): String = displayName
}
