/*
 * Holds one product record read from JSON through Gson's field names and passed between Android
 * components as a Parcelable generated by @Parcelize. Every field is nullable with a null default,
 * so a JSON object that lacks some keys still yields a Product. The derived maxSize maps
 * businessUnit to a media type and hands it, with productSizes, to the companion's findMaxSize,
 * which picks the product's top size.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.miririx.ui.enums.BusinessUnitEnum
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.ProductBaseTypeEnum
import com.miririx.ui.enums.ReportingBusinessUnitEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum
import com.miririx.ui.interfaces.SizeTypeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class Product(
    @SerializedName("id") var id: String? = null,
    @SerializedName("business_unit") var businessUnit: BusinessUnitEnum? = null,
    @SerializedName("can_set_auto_renew") var canSetAutoRenew: Boolean? = null,
    @SerializedName("eligible_for_editor_pro") var eligibleForEditorPro: Boolean? = null,
    @SerializedName("eligible_for_rebilling") var eligiblForRebilling: Boolean? = null,
    @SerializedName("license") var license: LicenseTypeEnum? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("non_cumulative_expiration") var nonCumulativeExpiration: Boolean? = null,
    @SerializedName("product_family") var productFamily: String? = null,
    @SerializedName("product_sizes") var productSizes: List<ProductSize>? = null,
    @SerializedName("product_type") var productType: ProductBaseTypeEnum? = null,
    @SerializedName("reporting_business_unit") var reportingBusinessUnit: ReportingBusinessUnitEnum? = null,
    @SerializedName("revenue_model_detail") var revenueModelDetail: String? = null,
    @SerializedName("revenue_model_group") var revenueModelGroup: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("title_template") var titleTemplate: String? = null,
    @SerializedName("mktg_model_group") var mktgModelGroup: String? = null,
    @SerializedName("product_id_external") var productIdExternal: Int? = null,
    @SerializedName("download_credits") var downloadCredits: Int? = null,
    @SerializedName("prices") var prices: MutableMap<String, Float>? = null,
) : Parcelable {
    // Computed again on each read, not stored, so it follows later changes to businessUnit or
    // productSizes; it throws whenever findMaxSize throws.
    val maxSize: SizeTypeEnum?
        get() = findMaxSize(MediaTypeEnum.fromBusinessUnit(businessUnit), productSizes)

    companion object {
        // Images are always offered in large; for video, the first size in
        // VideoSizeTypeEnum's ordered list that the product offers wins.
        fun findMaxSize(mediaType: MediaTypeEnum?, productSizes: List<ProductSize>?): SizeTypeEnum? {
            // A null mediaType also reaches the else branch, so it throws just like any media type
            // other than image or video.
            return when (mediaType) {
                MediaTypeEnum.IMAGE -> ImageSizeTypeEnum.LARGE
                MediaTypeEnum.VIDEO ->
                    if (productSizes != null) {
                        val vtse = mutableListOf<VideoSizeTypeEnum>()
                        for (productSize in productSizes) {
                            // The nullable cast lets a null sizeFormat through; such an entry, or
                            // one whose size is null, adds nothing to vtse.
                            val videoType = productSize.sizeFormat as VideoSizeFormatTypeEnum?
                            val videoSize = videoType?.size
                            if (videoSize != null) vtse.add(videoSize)
                        }
                        // Example: if descending() gives [A, B, C] and the product offers C and B,
                        // then A is skipped and B is returned; if none match, including an empty
                        // list, the result is null.
                        val sizes = VideoSizeTypeEnum.descending()
                        sizes.firstOrNull { vtse.contains(it) }
                    } else {
                        // A video product with no size list yields null instead of throwing.
                        null
                    }

                else -> throw UnsupportedOperationException()
            }
        }
    }
}
