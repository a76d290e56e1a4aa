/*
 * Single-item response that yields one Order from "data", built through a registered adapter when
 * one exists.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Order

class CreateOrderResponse : IncludedRelationResponse<Order>(Order::class.java)
