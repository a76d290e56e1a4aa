package com.miririx.api.studio.models.request

/**
 * One order by id.
 */
data class OrderGetRequest(val id: String)
