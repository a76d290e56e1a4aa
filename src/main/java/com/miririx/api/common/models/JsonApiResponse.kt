/*
 * Generic envelope holding a nullable result payload and nullable metadata.
 */
package com.miririx.api.common.models

import app.core.JsonApiModel

@JsonApiModel
open class JsonApiResponse<ResultType, MetaType>(
    var data: ResultType? = null,

    var meta: MetaType? = null
)
