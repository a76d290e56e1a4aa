/*
 * Gson-mapped Meta that carries an optional list of errors.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.common.models.Meta

data class ErrorsMeta(@SerializedName("errors")var errors:List<Error>? = null):Meta
