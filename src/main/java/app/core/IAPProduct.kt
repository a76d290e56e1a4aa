/*
 * Wraps a Play Billing product's details together with the store's own product, so that one
 * parcelable object carries the price and credit data. The constructor copies the one-time offer's
 * price fields into plain properties. The details themselves live in a nested wrapper that crosses
 * a Parcel as a Gson JSON string. Parceling writes the wrapper, the product, the best-value flag
 * and the formatted price in a fixed order, and the Parcel constructor must read them back in that
 * same order. Most catalog properties delegate to the store product or to the interface defaults.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.interfaces.SizeTypeEnum
import com.miririx.ui.models.Product
import com.miririx.ui.models.ProductSize
import kotlin.jvm.Transient

class IAPProduct(
    @Transient private val googleProductDetails: ProductDetails,
    @SerializedName(alternate = ["ॱ"], value = "sstk_product")
    val sstkProduct: Product
) : Parcelable, Consumable {
    @SerializedName(alternate = ["ˏ"], value = "parcelable_sku_details")
    private val parcelableSkuDetails = ParcelableSkuDetails(googleProductDetails)

    @Transient
    var isBestValue: Boolean = false
    var formattedPrice: String? = ""
    var currencyCode: String? = ""
    var priceAmountMicros: Long = 0

    /**
     * If the product has no one-time offer, both strings become null and the micros become 0.
     */
    init {
        val oneTimePurchaseOfferDetails = googleProductDetails.oneTimePurchaseOfferDetails
        formattedPrice = oneTimePurchaseOfferDetails?.formattedPrice
        currencyCode = oneTimePurchaseOfferDetails?.priceCurrencyCode
        priceAmountMicros = oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
    }

    /**
     * Spreads the price over the product's download credits. For example, 9_990_000 micros for 10
     * credits gives 999_000, which is 0.999 units. A null credit count is treated as 1.
     */
    val pricePerCredit: Float
        get() = (priceAmountMicros.toFloat() / (sstkProduct.downloadCredits ?: 1)) /
                MICROS_PER_UNIT

    override val id: String?
        get() = sstkProduct.id

    override val itemId: Long
        get() = super.itemId

    override val license: LicenseTypeEnum?
        get() = sstkProduct.license

    override val mediaType: MediaTypeEnum?
        get() = super.mediaType

    override val productSizes: List<ProductSize>?
        get() = sstkProduct.productSizes

    override val sizeType: SizeTypeEnum?
        get() = super.sizeType

    override val isEnabled: Boolean
        get() = true

    val productDetails: ProductDetails
        get() = parcelableSkuDetails.productDetails

    val businessUnitMediaType: MediaTypeEnum?
        get() = MediaTypeEnum.Companion.fromBusinessUnit(sstkProduct.businessUnit)

    /**
     * The details are rebuilt first, and then init recomputes all three price fields from them.
     * After that, formattedPrice is overwritten with the parceled value, while currencyCode and
     * priceAmountMicros come only from the details.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<ParcelableSkuDetails>(
            IAPProduct::class.java.getClassLoader()
        )?.productDetails!!,
        parcel.readParcelable<Product>(
            IAPProduct::class.java.getClassLoader()
        )!!
    ) {
        isBestValue = parcel.readInt() == 1
        formattedPrice = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(parcelableSkuDetails, flags)
        dest.writeParcelable(sstkProduct, flags)
        dest.writeInt(if (isBestValue) 1 else 0)
        dest.writeString(formattedPrice)
    }

    /**
     * Hash and equality use only the product, the details wrapper and the best-value flag. Two
     * objects that differ only in price fields therefore compare equal.
     */
    override fun hashCode(): Int {
        var result = sstkProduct.hashCode()
        result = 31 * result + parcelableSkuDetails.hashCode()
        result = 31 * result + isBestValue.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IAPProduct

        if (sstkProduct != other.sstkProduct) return false
        if (parcelableSkuDetails != other.parcelableSkuDetails) return false
        if (isBestValue != other.isBestValue) return false

        return true
    }

    /**
     * Lets ProductDetails cross a Parcel by writing it as Gson JSON and parsing it back. A null
     * string read from the Parcel is turned into an empty one before parsing.
     */
    class ParcelableSkuDetails(
        @SerializedName(alternate = ["ˏ"], value = "sku_details")
        var productDetails: ProductDetails
    ) : Parcelable {

        constructor(source: Parcel) : this(
            CREATOR.parseProductDetails(source.readString().orEmpty())
        )

        fun toJson(): String {
            return Gson().toJson(productDetails)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(toJson())
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ParcelableSkuDetails> {
            override fun createFromParcel(parcel: Parcel): ParcelableSkuDetails {
                return ParcelableSkuDetails(parcel)
            }

            override fun newArray(size: Int): Array<ParcelableSkuDetails?> {
                return arrayOfNulls(size)
            }

            fun parseProductDetails(productDetailsJson: String): ProductDetails {
                return Gson().fromJson(
                    productDetailsJson,
                    ProductDetails::class.java
                )
            }
        }

        override fun hashCode(): Int = productDetails.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParcelableSkuDetails) return false

            if (productDetails != other.productDetails) return false

            return true
        }

        override fun toString(): String = "ParcelableSkuDetails(productDetails=$productDetails)"
    }

    override fun toString(): String {
        return "IAPProduct(" +
                "sstkProduct=$sstkProduct, " +
                "skuDetails=${parcelableSkuDetails.productDetails}, " +
                "isBestValue=$isBestValue" +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<IAPProduct> {
        private const val MICROS_PER_UNIT = 1_000_000

        override fun createFromParcel(parcel: Parcel): IAPProduct {
            return IAPProduct(parcel)
        }

        override fun newArray(size: Int): Array<IAPProduct?> {
            return arrayOfNulls(size)
        }
    }
}
