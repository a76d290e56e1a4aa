/*
 * Envelope that wraps any payload under a single data key.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class BaseRequest<T>(
        @SerializedName("data")
        val data: T
)
