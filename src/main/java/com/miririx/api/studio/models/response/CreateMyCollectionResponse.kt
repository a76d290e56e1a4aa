package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.MyCollection

/**
 * Response model for requesting the creation of a new My Collection for a user.
 */
class CreateMyCollectionResponse: IncludedRelationResponse<MyCollection>(MyCollection::class.java)
