package com.miririx.api.studio.models

import app.core.JsonKey
import com.miririx.api.common.models.Meta

/**
 * Meta variant carrying the "errors" list, which defaults to null.
 */
data class ErrorsMeta(@JsonKey("errors")var errors:List<Error>? = null):Meta
