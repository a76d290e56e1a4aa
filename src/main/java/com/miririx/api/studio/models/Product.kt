package com.miririx.api.studio.models

import app.core.ApiName
import app.core.IdHolder
import com.miririx.api.studio.enums.BusinessUnitEnum
import com.miririx.api.studio.enums.ProductBaseTypeEnum
import com.miririx.api.studio.enums.ReportingBusinessUnitEnum

data class Product(
        @ApiName("id")
        override var id: String? = null,
        @ApiName("business_unit")
        var businessUnit: BusinessUnitEnum? = null,
        @ApiName("can_set_autorenew")
        var canSetAutoRenew: Boolean? = null,
        @ApiName("eligible_for_editor_pro")
        var eligibleForEditorPro: Boolean? = null,
        @ApiName("eligible_for_rebilling")
        var eligiblForRebilling: Boolean? = null,
        @ApiName("license")
        var license: String? = null,
        @ApiName("name")
        var name: String? = null,
        @ApiName("non_cumulative_expiration")
        var nonCumulativeExpiration: Boolean? = null,
        @ApiName("product_family")
        var productFamily: String? = null,
        @ApiName("product_sizes")
        var productSizes: List<ProductSize>? = null,
        @ApiName("product_type")
        var productType: ProductBaseTypeEnum? = null,
        @ApiName("reporting_business_unit")
        var reportingBusinessUnit: ReportingBusinessUnitEnum? = null,
        @ApiName("revenue_model_detail")
        var revenueModelDetail: String? = null,
        @ApiName("revenue_model_group")
        var revenueModelGroup: String? = null,
        @ApiName("status")
        var status: String? = null,
        @ApiName("title_template")
        var titleTemplate: String? = null,
        @ApiName("mktg_model_group")
        var mktgModelGroup: String? = null,
        @ApiName("product_id_external")
        var productIdExternal: Int? = null,
        @ApiName("download_credits")
        var downloadCredits: Int? = null,
        @ApiName("prices")
        var prices: Map<String, Float>? = null
) : IdHolder
