package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.MyCollection

/**
 * Response model for requesting a single My Collection entity.
 */
class GetMyCollectionResponse: IncludedRelationResponse<MyCollection>(MyCollection::class.java)
