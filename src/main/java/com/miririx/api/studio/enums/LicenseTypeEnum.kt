/*
 * Enumerates license types as lowercase strings, with each constant's getName() returning exactly
 * its @SerializedName value so that Gson output and names stay identical. Unlike most of its
 * sibling enums it has no companion lookup, so turning a string into a constant goes through Gson
 * deserialization or a manual scan of entries. Gson's enum handling maps an unknown string to
 * null, not to OTHER.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class LicenseTypeEnum(private val displayName: String) : NamedEnum {

    /**
     * The wire string comes from the annotation, not the constant identifier. Renaming a constant
     * therefore leaves JSON unchanged, while editing a string changes serialization, and the
     * constructor copy must be edited too or getName() drifts from JSON.
     */
    @SerializedName("standard")
    STANDARD("standard"),

    @SerializedName("asset_all")
    ASSET_ALL("asset_all"),

    @SerializedName("asset_all_video")
    ASSET_ALL_VIDEO("asset_all_video"),

    @SerializedName("commercial_use")
    COMMERCIAL_USE("commercial_use"),

    @SerializedName("integrated_media")
    INTEGRATED_MEDIA("integrated_media"),

    @SerializedName("enhanced")
    ENHANCED("enhanced"),

    @SerializedName("editorial")
    EDITORIAL("editorial"),

    /**
     * The premier family has digital, social media and editorial variants. Each one repeats its
     * string in both the annotation and the constructor, and the two have to stay equal.
     */
    @SerializedName("premier")
    PREMIER("premier"),

    @SerializedName("premier_digital")
    PREMIER_DIGITAL("premier_digital"),

    @SerializedName("premier_social_media")
    PREMIER_SOCIAL_MEDIA("premier_social_media"),

    @SerializedName("premier_editorial_comp")
    PREMIER_EDITORIAL_COMP("premier_editorial_comp"),

    @SerializedName("premier_editorial_all_digital")
    PREMIER_EDITORIAL_ALL_DIGITAL("premier_editorial_all_digital"),

    @SerializedName("premier_editorial_all_media")
    PREMIER_EDITORIAL_ALL_MEDIA("premier_editorial_all_media"),

    @SerializedName("media")
    MEDIA("media"),

    @SerializedName("media_digital")
    MEDIA_DIGITAL("media_digital"),

    @SerializedName("media_social_media")
    MEDIA_SOCIAL_MEDIA("media_social_media"),

    @SerializedName("enterprise_comp")
    ENTERPRISE_COMP("enterprise_comp"),

    @SerializedName("enterprise_standard")
    ENTERPRISE_STANDARD("enterprise_standard"),

    @SerializedName("multi_share")
    MULTI_SHARE("multi_share"),

    /**
     * Footage names use the short suffixes 4k, hd, sd and lowres. Of these, only "4k" equals a
     * FilterResolutionEnum name, so the two sets cannot be joined on directly.
     */
    @SerializedName("footage_standard")
    FOOTAGE_STANDARD("footage_standard"),

    @SerializedName("footage_media")
    FOOTAGE_MEDIA("footage_media"),

    @SerializedName("footage_premier")
    FOOTAGE_PREMIER("footage_premier"),

    @SerializedName("footage_premier_4k")
    FOOTAGE_PREMIER_4K("footage_premier_4k"),

    @SerializedName("footage_premier_hd")
    FOOTAGE_PREMIER_HD("footage_premier_hd"),

    @SerializedName("footage_premier_sd")
    FOOTAGE_PREMIER_SD("footage_premier_sd"),

    @SerializedName("footage_premier_lowres")
    FOOTAGE_PREMIER_LOWRES("footage_premier_lowres"),

    @SerializedName("footage_media_4k")
    FOOTAGE_MEDIA_4K("footage_media_4k"),

    @SerializedName("footage_media_hd")
    FOOTAGE_MEDIA_HD("footage_media_hd"),

    @SerializedName("footage_media_sd")
    FOOTAGE_MEDIA_SD("footage_media_sd"),

    @SerializedName("footage_platform_hd")
    FOOTAGE_PLATFORM_HD("footage_platform_hd"),

    @SerializedName("footage_platform_sd")
    FOOTAGE_PLATFORM_SD("footage_platform_sd"),

    @SerializedName("footage_media_lowres")
    FOOTAGE_MEDIA_LOWRES("footage_media_lowres"),

    @SerializedName("footage_select_media_4k")
    FOOTAGE_SELECT_MEDIA_4K("footage_select_media_4k"),

    @SerializedName("footage_select_media_hd")
    FOOTAGE_SELECT_MEDIA_HD("footage_select_media_hd"),

    @SerializedName("footage_select_premier_4k")
    FOOTAGE_SELECT_PREMIER_4K("footage_select_premier_4k"),

    @SerializedName("footage_select_premier_hd")
    FOOTAGE_SELECT_PREMIER_HD("footage_select_premier_hd"),

    /**
     * The sm variants exist only in sd and hd forms, and the select variants only in 4k and hd, so
     * not every tier and resolution combination has a constant.
     */
    @SerializedName("footage_sm_media_sd")
    FOOTAGE_SM_MEDIA_SD("footage_sm_media_sd"),

    @SerializedName("footage_sm_media_hd")
    FOOTAGE_SM_MEDIA_HD("footage_sm_media_hd"),

    @SerializedName("footage_sm_premier_sd")
    FOOTAGE_SM_PREMIER_SD("footage_sm_premier_sd"),

    @SerializedName("footage_sm_premier_hd")
    FOOTAGE_SM_PREMIER_HD("footage_sm_premier_hd"),

    @SerializedName("footage_comp")
    FOOTAGE_COMP("footage_comp"),

    @SerializedName("footage_enhanced")
    FOOTAGE_ENHANCED("footage_enhanced"),

    @SerializedName("footage_enterprise_standard_4k")
    FOOTAGE_ENTERPRISE_STANDARD_4K("footage_enterprise_standard_4k"),

    @SerializedName("footage_select_enterprise_standard_4k")
    FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K("footage_select_enterprise_standard_4k"),

    /**
     * Gson maps only the literal string "other" to this constant; unrecognized license strings
     * deserialize to null rather than landing here.
     */
    @SerializedName("other")
    OTHER("other");

    /**
     * Returns the constructor string, which for every constant here equals its serialized name.
     */
    override fun getName(): String = displayName
}
