/*
 * attach sets the page callback, start enables downloads, and release disables them and drops the
 * callback. downloadComp therefore does nothing outside start to release, without a page, or
 * without an activity. When it proceeds, it builds the PREVIEW_1000 image URL from the page's
 * asset type, mapped to the API's type, and the fragment's media id argument. It then enqueues
 * that URL with the system download manager.
 */
package app.core

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.miririx.api.picdn.http.UrlBuilder
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum

/**
 * What a media details page does with its media beyond showing it: here, downloading the comp
 * (the watermarked preview) of the page's media into the device's Downloads through the system
 * download manager. Lives from start() to release(); the callback hears what the page must show.
 */
open class MediaActions(private val activity: FragmentActivity?, private val fragment: Fragment) {

    /** The page the actions work for. */
    interface Callback {
        fun onStoragePermissionDenied()

        fun getAssetType(): MediaTypeEnum
    }

    private var callback: Callback? = null
    private var started = false

    fun attach(callback: Callback) {
        this.callback = callback
    }

    fun start() {
        started = true
    }

    fun release() {
        started = false
        callback = null
    }

    /**
     * Before Android 10 the public Downloads folder needs the storage permission; without it the
     * page is told and nothing is downloaded.
     */
    open fun downloadComp() {
        // The activity is the context for both the permission check and the download service, so a
        // null activity ends the call.
        val context: Context = activity ?: return
        val page = callback ?: return
        if (!started) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            page.onStoragePermissionDenied()
            return
        }
        // requireArguments throws when the fragment has no arguments bundle.
        val mediaId = fragment.requireArguments().getString("arg_media_id", "")
        val url = UrlBuilder.buildMediaImageUrl(MediaTypeMapper.toApiType(page.getAssetType()), mediaId, ImageSizeTypeEnum.PREVIEW_1000)
        // The media id is both the notification title and part of the file name: id 42 saves
        // comp-42.jpg in the public Downloads folder, and the notification stays after completion.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(mediaId)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "comp-$mediaId.jpg")
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
