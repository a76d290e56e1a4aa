/*
 * List response whose HoldingItem items are built from "data" and "included".
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.HoldingItem

class MyCollectionHoldingListResponse : IncludedListRelationResponse<HoldingItem>(HoldingItem::class.java)
