package app.core

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.miririx.common.http.HttpConnection

/**
 * The player's source for a clip at a web address (or a local one), fetched with the app's user
 * agent.
 */
object MediaSourceFactory {
    fun createMediaSource(context: Context, url: String): MediaSource {
        // Built again on each call, so the user agent uses whatever locale is current at that
        // moment.
        val http = DefaultHttpDataSource.Factory()
            .setUserAgent(HttpConnection.getUserAgent(context, LocaleUtils.getCurrentLocale(context)))
        return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context, http))
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }
}
