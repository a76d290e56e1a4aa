package com.miririx.api.accounts.models

import android.os.Parcelable
import app.core.JsonName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can be parcelled inside ValidationField's errors list.
 */
@Parcelize
data class Error(
    @JsonName("code")
    var code: String? = null, @JsonName("message")
    var message: String? = null, @JsonName("text")
    var text: String? = null
) : Parcelable
