/*
 * Single-item response that yields one Order from "data" and "included".
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Order

class OrderGetResponse : IncludedRelationResponse<Order>(Order::class.java)
