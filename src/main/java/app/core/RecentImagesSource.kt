/*
 * Three suspend calls that return whole lists rather than streams, so callers fetch again after
 * refresh.
 */
package app.core

import com.miririx.api.studio.models.Image

/**
 * The images the user viewed or licensed lately, newest first; refresh forgets the viewed ones.
 */
interface RecentImagesSource {
    suspend fun refresh()

    suspend fun fetchRecentViews(): List<Image>

    suspend fun fetchRecentLicenses(): List<Image>
}
