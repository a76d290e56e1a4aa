/*
 * List response whose MyCollection items are built from "data" and "included".
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.MyCollection

class MyCollectionsResponse : IncludedListRelationResponse<MyCollection>(MyCollection::class.java)
