/*
 * List response whose ContentDirectorsChoice items are built through the adapter looked up by that
 * class.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.ContentDirectorsChoice

class ContentDirectorsChoiceListResponse  : IncludedListRelationResponse<ContentDirectorsChoice>(
    ContentDirectorsChoice::class.java)
