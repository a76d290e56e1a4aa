/*
 * Names kinds of recent user activity, mostly views and searches split by media kind. Each kind is
 * stored as a snake_case string that fromName maps back to its constant.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class RecentActivityTypeEnum(private val displayName: String): NamedEnum {

    IMAGE_VIEW(
        displayName = "image_view",
    ),
    /**
     * SEARCH has no media prefix while the other searches do, so fromName("image_search") returns
     * null.
     */
    SEARCH(
        displayName = "search"
    ),
    FOOTAGE_VIEW(
        displayName = "footage_view"
    ),
    FOOTAGE_SEARCH(
        displayName = "footage_search"
    ),
    MUSIC_VIEW(
        displayName = "music_view"
    ),
    MUSIC_SEARCH(
        displayName = "music_search"
    ),
    BIGSTOCK_ACTIVITY(
        displayName = "bigstock_activity"
    ),
    EDITORIAL_SEARCH(
        displayName = "editorial_search"
    ),
    EDITORIAL_VIEW(
        displayName = "editorial_view"
    );

    override fun getName(): String {
        return this.displayName
    }

    companion object {
        @JvmStatic
        fun fromName(value: String?): RecentActivityTypeEnum? {
            // Returns the first constant whose name equals value. Null never matches because every
            // name is non-null.
            for (e in RecentActivityTypeEnum.values()) {
                if (e.getName() == value) {
                    return e
                }
            }
            return null
        }
    }
}
