/*
 * Describes one product record read from and written to JSON by Gson, where each @SerializedName
 * annotation binds a snake_case JSON key to its camelCase property. Every property is nullable and
 * defaults to null, so a key absent from the JSON leaves its property null rather than failing.
 * The class exposes its id through Identifiable, and its enums and nested ProductSize list are
 * converted by Gson along with the rest.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import app.core.Identifiable
import com.miririx.api.studio.enums.BusinessUnitEnum
import com.miririx.api.studio.enums.ProductBaseTypeEnum
import com.miririx.api.studio.enums.ReportingBusinessUnitEnum

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * productSizes list and prices map. Because all properties are var, changing one after the object
 * is placed in a hash-based set or map changes its hash.
 */
data class Product(
        @SerializedName("id")
        override var id: String? = null,
        @SerializedName("business_unit")
        var businessUnit: BusinessUnitEnum? = null,
        @SerializedName("can_set_autorenew")
        var canSetAutoRenew: Boolean? = null,
        @SerializedName("eligible_for_editor_pro")
        var eligibleForEditorPro: Boolean? = null,
        @SerializedName("eligible_for_rebilling")
        var eligiblForRebilling: Boolean? = null,
        @SerializedName("license")
        var license: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("non_cumulative_expiration")
        var nonCumulativeExpiration: Boolean? = null,
        @SerializedName("product_family")
        var productFamily: String? = null,
        @SerializedName("product_sizes")
        var productSizes: List<ProductSize>? = null,
        @SerializedName("product_type")
        var productType: ProductBaseTypeEnum? = null,
        @SerializedName("reporting_business_unit")
        var reportingBusinessUnit: ReportingBusinessUnitEnum? = null,
        @SerializedName("revenue_model_detail")
        var revenueModelDetail: String? = null,
        @SerializedName("revenue_model_group")
        var revenueModelGroup: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("title_template")
        var titleTemplate: String? = null,
        @SerializedName("mktg_model_group")
        var mktgModelGroup: String? = null,
        @SerializedName("product_id_external")
        var productIdExternal: Int? = null,
        @SerializedName("download_credits")
        var downloadCredits: Int? = null,
        @SerializedName("prices")
        var prices: Map<String, Float>? = null
) : Identifiable
