/*
 * List response whose Product items are built from "data" and "included".
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Product

class ProductListResponse  : IncludedListRelationResponse<Product>(Product::class.java)
