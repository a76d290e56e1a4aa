/*
 * A mutable holder filled in after a save; every field starts null.
 */
package com.miririx.common.models

import android.net.Uri

/**
 * Where a picture behind a uri was saved: its file name and local path (null when it could not
 * be saved).
 */
class UriSaveResult {
    var uri: Uri? = null
    var fileName: String? = null
    var path: String? = null
}
