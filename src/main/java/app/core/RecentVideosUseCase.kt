/*
 * All calls suspend. The getters return whole lists, so after refreshStudioData callers fetch
 * again to see the change.
 */
package app.core

import com.miririx.api.studio.models.Video

/**
 * The videos the user viewed or licensed lately; refreshStudioData forgets the viewed ones.
 */
interface RecentVideosUseCase {
    suspend fun getLicensedVideos(): List<Video>

    suspend fun refreshStudioData()

    suspend fun getRecentVideos(): List<Video>
}
