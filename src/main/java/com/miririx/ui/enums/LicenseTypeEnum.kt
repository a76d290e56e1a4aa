/*
 * Maps each licence key in JSON to a constant and to the media type that licence applies to. Gson
 * reads and writes the constants through their SerializedName, and getName hands out the same key
 * to code that works with NamedEnum. Gson's enum adapter gives null for a key that none of these
 * constants carries, so readers must allow a null licence.
 */
package com.miririx.ui.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * The licences media is sold under, with the kind of media each one covers (footage licences
 * cover videos, the others images; OTHER covers none).
 */
enum class LicenseTypeEnum(private val displayName: String, val mediaType: MediaTypeEnum?) : NamedEnum {
    /**
     * Every constant repeats its key in SerializedName and in displayName. Both must change
     * together, or JSON parsing and getName would disagree.
     */
    @SerializedName("standard")
    STANDARD("standard", MediaTypeEnum.IMAGE),

    /**
     * ASSET_ALL and ASSET_ALL_VIDEO differ only in mediaType, so filtering on media type puts them
     * in different groups.
     */
    @SerializedName("asset_all")
    ASSET_ALL("asset_all", MediaTypeEnum.IMAGE),

    /**
     * Outside the footage block, this is the only constant that carries VIDEO.
     */
    @SerializedName("asset_all_video")
    ASSET_ALL_VIDEO("asset_all_video", MediaTypeEnum.VIDEO),

    @SerializedName("commercial_use")
    COMMERCIAL_USE("commercial_use", MediaTypeEnum.IMAGE),

    @SerializedName("integrated_media")
    INTEGRATED_MEDIA("integrated_media", MediaTypeEnum.IMAGE),

    @SerializedName("enhanced")
    ENHANCED("enhanced", MediaTypeEnum.IMAGE),

    @SerializedName("editorial")
    EDITORIAL("editorial", MediaTypeEnum.IMAGE),

    @SerializedName("premier")
    PREMIER("premier", MediaTypeEnum.IMAGE),

    @SerializedName("premier_digital")
    PREMIER_DIGITAL("premier_digital", MediaTypeEnum.IMAGE),

    @SerializedName("premier_social_media")
    PREMIER_SOCIAL_MEDIA("premier_social_media", MediaTypeEnum.IMAGE),

    @SerializedName("premier_editorial_comp")
    PREMIER_EDITORIAL_COMP("premier_editorial_comp", MediaTypeEnum.IMAGE),

    @SerializedName("premier_editorial_all_digital")
    PREMIER_EDITORIAL_ALL_DIGITAL("premier_editorial_all_digital", MediaTypeEnum.IMAGE),

    @SerializedName("premier_editorial_all_media")
    PREMIER_EDITORIAL_ALL_MEDIA("premier_editorial_all_media", MediaTypeEnum.IMAGE),

    /**
     * Like the other non-footage keys, MEDIA and its variants below are image licences. Matching
     * on mediaType is what separates them from the footage media licences.
     */
    @SerializedName("media")
    MEDIA("media", MediaTypeEnum.IMAGE),

    @SerializedName("media_digital")
    MEDIA_DIGITAL("media_digital", MediaTypeEnum.IMAGE),

    @SerializedName("media_social_media")
    MEDIA_SOCIAL_MEDIA("media_social_media", MediaTypeEnum.IMAGE),

    @SerializedName("enterprise_comp")
    ENTERPRISE_COMP("enterprise_comp", MediaTypeEnum.IMAGE),

    @SerializedName("enterprise_standard")
    ENTERPRISE_STANDARD("enterprise_standard", MediaTypeEnum.IMAGE),

    @SerializedName("multi_share")
    MULTI_SHARE("multi_share", MediaTypeEnum.IMAGE),

    /**
     * From here through FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K every constant carries VIDEO. A new
     * footage key belongs in this block, with VIDEO.
     */
    @SerializedName("footage_standard")
    FOOTAGE_STANDARD("footage_standard", MediaTypeEnum.VIDEO),

    @SerializedName("footage_media")
    FOOTAGE_MEDIA("footage_media", MediaTypeEnum.VIDEO),

    @SerializedName("footage_premier")
    FOOTAGE_PREMIER("footage_premier", MediaTypeEnum.VIDEO),

    @SerializedName("footage_premier_4k")
    FOOTAGE_PREMIER_4K("footage_premier_4k", MediaTypeEnum.VIDEO),

    @SerializedName("footage_premier_hd")
    FOOTAGE_PREMIER_HD("footage_premier_hd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_premier_sd")
    FOOTAGE_PREMIER_SD("footage_premier_sd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_premier_lowres")
    FOOTAGE_PREMIER_LOWRES("footage_premier_lowres", MediaTypeEnum.VIDEO),

    @SerializedName("footage_media_4k")
    FOOTAGE_MEDIA_4K("footage_media_4k", MediaTypeEnum.VIDEO),

    @SerializedName("footage_media_hd")
    FOOTAGE_MEDIA_HD("footage_media_hd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_media_sd")
    FOOTAGE_MEDIA_SD("footage_media_sd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_platform_hd")
    FOOTAGE_PLATFORM_HD("footage_platform_hd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_platform_sd")
    FOOTAGE_PLATFORM_SD("footage_platform_sd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_media_lowres")
    FOOTAGE_MEDIA_LOWRES("footage_media_lowres", MediaTypeEnum.VIDEO),

    @SerializedName("footage_select_media_4k")
    FOOTAGE_SELECT_MEDIA_4K("footage_select_media_4k", MediaTypeEnum.VIDEO),

    @SerializedName("footage_select_media_hd")
    FOOTAGE_SELECT_MEDIA_HD("footage_select_media_hd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_select_premier_4k")
    FOOTAGE_SELECT_PREMIER_4K("footage_select_premier_4k", MediaTypeEnum.VIDEO),

    @SerializedName("footage_select_premier_hd")
    FOOTAGE_SELECT_PREMIER_HD("footage_select_premier_hd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_sm_media_sd")
    FOOTAGE_SM_MEDIA_SD("footage_sm_media_sd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_sm_media_hd")
    FOOTAGE_SM_MEDIA_HD("footage_sm_media_hd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_sm_premier_sd")
    FOOTAGE_SM_PREMIER_SD("footage_sm_premier_sd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_sm_premier_hd")
    FOOTAGE_SM_PREMIER_HD("footage_sm_premier_hd", MediaTypeEnum.VIDEO),

    @SerializedName("footage_comp")
    FOOTAGE_COMP("footage_comp", MediaTypeEnum.VIDEO),

    @SerializedName("footage_enhanced")
    FOOTAGE_ENHANCED("footage_enhanced", MediaTypeEnum.VIDEO),

    @SerializedName("footage_enterprise_standard_4k")
    FOOTAGE_ENTERPRISE_STANDARD_4K("footage_enterprise_standard_4k", MediaTypeEnum.VIDEO),

    /**
     * This is the longest key. It is matched as a whole string, like every other key, with no
     * prefix matching.
     */
    @SerializedName("footage_select_enterprise_standard_4k")
    FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K("footage_select_enterprise_standard_4k", MediaTypeEnum.VIDEO),

    /**
     * OTHER has a null mediaType, so comparing it with IMAGE or VIDEO is always false, and filters
     * by media type drop it.
     */
    @SerializedName("other")
    OTHER("other", null);

    /**
     * Returns the JSON key, not Kotlin's constant name: FOOTAGE_PREMIER_4K gives
     * "footage_premier_4k".
     */
    override fun getName(): String = displayName
}
