package app.core

import android.os.Parcelable

/**
 * The media download a purchase was made for (an image or a video).
 */
interface DownloadInfo : Parcelable
