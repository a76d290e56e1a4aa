/*
 * Converts the studio API's models to the UI's and back. map walks a list through
 * toUiSubscription, which copies each field, hands the nested product to toUiProduct and that
 * product's sizes to toUiProductSize; toStudioProduct goes the other way for a product. Every enum
 * field passes through byName, which looks up the target enum by the source value's getName text,
 * so a value the other side lacks becomes null rather than failing. Allotments, formats and media
 * types are left to SubscriptionAllotmentMapper, LicensedContentMapper and MediaTypeMapping.
 */
package app.core

import com.miririx.common.interfaces.NamedEnum
import com.miririx.ui.enums.ActivityTrackingEnum
import com.miririx.ui.enums.BusinessUnitEnum
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.ProductBaseTypeEnum
import com.miririx.ui.enums.PurchaseTypeEnum
import com.miririx.ui.enums.ReportingBusinessUnitEnum
import com.miririx.ui.enums.SubscriptionStatusEnum
import com.miririx.api.studio.enums.BusinessUnitEnum as StudioBusinessUnitEnum
import com.miririx.api.studio.enums.ProductBaseTypeEnum as StudioProductBaseTypeEnum
import com.miririx.api.studio.enums.ReportingBusinessUnitEnum as StudioReportingBusinessUnitEnum
import com.miririx.api.studio.models.Product as StudioProduct
import com.miririx.api.studio.models.Subscription as StudioSubscription
import com.miririx.ui.models.Product
import com.miririx.ui.models.ProductSize
import com.miririx.ui.enums.ImageSizeFormatTypeEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum
import com.miririx.api.studio.models.ProductSize as StudioProductSize
import com.miririx.api.studio.enums.ImageSizeFormatTypeEnum as StudioImageSizeFormatTypeEnum
import com.miririx.api.studio.enums.VideoSizeFormatTypeEnum as StudioVideoSizeFormatTypeEnum
import com.miririx.ui.models.Subscription

/**
 * The studio API's subscriptions (and their products) as the UI models, and a UI product back as
 * the studio one; enum values are matched by their API names.
 */
object SubscriptionListMapper {

    @JvmStatic
    fun map(subscriptions: List<StudioSubscription>): List<Subscription> = subscriptions.map(::toUiSubscription)

    /**
     * Scalars are copied as they are. Each enum goes through its getName text, so a null studio
     * value, or a name the UI enum lacks, leaves that field null. currentAllotments uses
     * mapNotNull, so an allotment that toUiAllotment turns into null is dropped rather than kept,
     * and a null list stays null.
     */
    @JvmStatic
    fun toUiSubscription(s: StudioSubscription): Subscription = Subscription(
        id = s.id,
        redeemableFor = byName<LicenseTypeEnum>(s.redeemableFor?.getName()),
        currentAllotments = s.currentAllotments?.mapNotNull(SubscriptionAllotmentMapper::toUiAllotment),
        autoRenewal = s.autoRenewal,
        isRenewable = s.isRenewable,
        isSuspended = s.isSuspended,
        subscriptionExpiration = s.subscriptionExpiration,
        status = byName<SubscriptionStatusEnum>(s.status?.getName()),
        plan = s.plan,
        duration = s.duration,
        credits = s.credits,
        activityTracking = byName<ActivityTrackingEnum>(s.activityTracking?.getName()),
        shutterstockSubscription = s.shutterstockSubscription,
        purchaseType = byName<PurchaseTypeEnum>(s.purchaseType?.getName()),
        externalLineItemId = s.externalLineItemId,
        commitmentRemaining = s.commitmentRemaining,
        commitmentEnd = s.commitmentEnd,
        product = toUiProduct(s.product),
    )

    /**
     * A null product gives null. license is plain text on the studio side and an enum here, so it
     * is looked up directly by that text. prices is copied into a new mutable map and productSizes
     * are converted one by one; each stays null when its source is null.
     */
    @JvmStatic
    fun toUiProduct(p: StudioProduct?): Product? = p?.let {
        Product(
            id = it.id,
            businessUnit = byName<BusinessUnitEnum>(it.businessUnit?.getName()),
            canSetAutoRenew = it.canSetAutoRenew,
            eligibleForEditorPro = it.eligibleForEditorPro,
            eligiblForRebilling = it.eligiblForRebilling,
            license = byName<LicenseTypeEnum>(it.license),
            name = it.name,
            nonCumulativeExpiration = it.nonCumulativeExpiration,
            productFamily = it.productFamily,
            productType = byName<ProductBaseTypeEnum>(it.productType?.getName()),
            reportingBusinessUnit = byName<ReportingBusinessUnitEnum>(it.reportingBusinessUnit?.getName()),
            revenueModelDetail = it.revenueModelDetail,
            revenueModelGroup = it.revenueModelGroup,
            status = it.status,
            titleTemplate = it.titleTemplate,
            mktgModelGroup = it.mktgModelGroup,
            productIdExternal = it.productIdExternal,
            downloadCredits = it.downloadCredits,
            prices = it.prices?.toMutableMap(),
            productSizes = it.productSizes?.map(::toUiProductSize),
        )
    }

    /**
     * sizeFormat holds either an image format or a video format, told apart by runtime type. An
     * image format is resolved through ImageSizeFormatTypeEnum.fromName. A video format is
     * resolved by an exact, case-sensitive name match among VideoSizeFormatTypeEnum's entries. Any
     * other type, including null, fails both is checks and gives null. Format and media type go to
     * their own mappers.
     */
    @JvmStatic
    fun toUiProductSize(s: StudioProductSize): ProductSize = ProductSize(
        id = s.id,
        sizeFormat = when (val f = s.sizeFormat) {
            is StudioImageSizeFormatTypeEnum -> ImageSizeFormatTypeEnum.fromName(f.getName())
            is StudioVideoSizeFormatTypeEnum -> VideoSizeFormatTypeEnum.entries.firstOrNull { it.getName() == f.getName() }
            else -> null
        },
        name = s.name,
        format = LicensedContentMapper.toUiFormat(s.format),
        shortName = s.shortName,
        dpi = s.dpi,
        minResolution = s.minResolution,
        mediaType = MediaTypeMapping.toUiMediaType(s.mediaType),
        isPurchasable = s.isPurchasable,
    )

    /**
     * Reverses toUiProduct over the same fields. Enums are matched by name into the studio enums,
     * and license is written back as its name text. prices is passed on as the same map object,
     * not a copy.
     */
    @JvmStatic
    fun toStudioProduct(p: Product?): StudioProduct? = p?.let {
        StudioProduct(
            id = it.id,
            businessUnit = byName<StudioBusinessUnitEnum>(it.businessUnit?.getName()),
            canSetAutoRenew = it.canSetAutoRenew,
            eligibleForEditorPro = it.eligibleForEditorPro,
            eligiblForRebilling = it.eligiblForRebilling,
            license = it.license?.getName(),
            name = it.name,
            nonCumulativeExpiration = it.nonCumulativeExpiration,
            productFamily = it.productFamily,
            productType = byName<StudioProductBaseTypeEnum>(it.productType?.getName()),
            reportingBusinessUnit = byName<StudioReportingBusinessUnitEnum>(it.reportingBusinessUnit?.getName()),
            revenueModelDetail = it.revenueModelDetail,
            revenueModelGroup = it.revenueModelGroup,
            status = it.status,
            titleTemplate = it.titleTemplate,
            mktgModelGroup = it.mktgModelGroup,
            productIdExternal = it.productIdExternal,
            downloadCredits = it.downloadCredits,
            prices = it.prices,
        )
    }

    /**
     * Scans every entry of E and compares getName without regard to case, so a name that differs
     * only in letter case still matches. The first match wins, and a null name matches nothing.
     * reified lets enumValues know E at each call site, which is why the function must be inline.
     */
    private inline fun <reified E> byName(name: String?): E? where E : Enum<E>, E : NamedEnum =
        enumValues<E>().firstOrNull { it.getName().equals(name, ignoreCase = true) }
}
