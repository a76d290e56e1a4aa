/*
 * Turns purchasable items into ConsumableState rows with localized titles, descriptions, expiry
 * text and price badges for a download screen. buildItem picks a builder by the item's runtime
 * type. In-app products get size and credit text, redownloads get fixed already-licensed text, and
 * subscriptions get allotment, expiry and cost text. Strings come from the ResourceProvider, and
 * the product string ids come from ResourceConfiguration. The currency and date formatters are
 * created lazily on first use and then reused by every later call.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.text.SpannableString;
import android.text.Spanned;

import com.miririx.consumer.R;
import com.miririx.ui.interfaces.SizeTypeEnum;
import com.miririx.ui.models.ContentEligibilitySubscription;
import com.miririx.ui.models.Product;
import com.miririx.ui.models.Redownload;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;

public final class DownloadTextFormatter {

    public final ResourceProvider resources;
    public final LocaleProvider locale;
    public final ResourceConfiguration configuration;
    public final Lazy currencyFormat;
    public final Lazy dateFormat;

    
    /**
     * Fails fast on any null dependency. The formatters are not built here: each Lazy runs its
     * factory on the first getCurrencyFormat or getDateFormat call.
     */
    public DownloadTextFormatter(ResourceProvider resourceProvider, LocaleProvider localeProvider, ResourceConfiguration resourceConfiguration) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        Intrinsics.checkNotNullParameter(resourceConfiguration, "resourceConfiguration");
        resources = resourceProvider;
        locale = localeProvider;
        configuration = resourceConfiguration;
        currencyFormat = LazyKt.lazy(() -> createCurrencyFormat());
        // The date factory needs this instance to read the locale provider, so the instance is
        // passed explicitly to the static factory.
        DownloadTextFormatter formatter = this;
        dateFormat = LazyKt.lazy(() -> createDateFormat(formatter));
    }

    
    /**
     * IAPProduct is checked before Redownload and ContentEligibilitySubscription. An item matching
     * none of the three yields null rather than a state, so callers must handle a missing row.
     */
    public final ConsumableState buildItem(Consumable consumable, boolean consumed) {
        Intrinsics.checkNotNullParameter(consumable, "consumable");
        if (consumable instanceof IAPProduct) {
            return buildSizedItem((IAPProduct)consumable, consumed);
        } else if (consumable instanceof Redownload) {
            return buildAlreadyLicensedItem(consumable, consumed);
        } else {
            return consumable instanceof ContentEligibilitySubscription ? buildSubscriptionItem((ContentEligibilitySubscription)consumable, consumed) : null;
        }
    }

    public final ConsumableState buildSizedItem(IAPProduct iapProduct, boolean consumed) {
        // Missing download credits count as one, which also selects the single-item description
        // below.
        Integer credits = iapProduct.getSstkProduct().getDownloadCredits();
        int quantity = credits != null ? credits.intValue() : 1;
        SizeTypeEnum sizeType = iapProduct.getSizeType();
        // A missing size type, or a size type without a display name, leaves sizeLabel null, and
        // that null is then passed into the string templates.
        Integer displayNameRes = sizeType != null ? sizeType.getDisplayNameResourceId() : null;
        String sizeLabel = displayNameRes != null ? resources.getString(displayNameRes.intValue()) : null;
        // quantity appears twice: first to choose the plural form, then as the first format
        // argument.
        String title = resources.getQuantityString(this.configuration.getProductTitle(), quantity, quantity, sizeLabel, iapProduct.getFormattedPrice());
        // Example: 1 credit gives the single description with only the size label. 5 credits give
        // the plural description with the count, the size label and the per-credit price from
        // formatPrice.
        String description = quantity == 1 ? resources.getFormattedString(this.configuration.getProductSingleDescription(), sizeLabel) : resources.getQuantityString(this.configuration.getProductDescription(), quantity, Integer.valueOf(quantity), sizeLabel, this.formatPrice(iapProduct));

        return new ConsumableState(consumed, iapProduct, title, description, false, null, false, null);
    }

    public final ConsumableState buildAlreadyLicensedItem(Consumable consumable, boolean consumed) {
        // The text is fixed and ignores the item's details; only consumed and the item itself
        // vary.
        String title = resources.getString(R.string.download_asset_already_licensed);
        String description = resources.getString(R.string.download_redownload_for_free);
        return new ConsumableState(consumed, consumable, title, description, false, null, false, null);
    }

    public final ConsumableState buildSubscriptionItem(ContentEligibilitySubscription subscription, boolean consumed) {
        Product product = subscription.getProduct();
        String title = product != null ? product.getTitleTemplate() : null;
        // A missing product or template is replaced here, so the title passed on is never null.
        if (title == null) {
            title = "";
        }
        // A missing expiration date is shown as the current time.
        String expiration = resources.getFormattedString(R.string.download_subscription_expiration, getDateFormat().format(subscription.getExpiration() != null ? subscription.getExpiration() : new Date()));
        Spanned price = new SpannableString("");
        String description;
        boolean credits;
        // Flex subscriptions show credits left and the credit limit plus a cost badge. Other
        // subscriptions show downloads left and keep the initial price value. The credits flag
        // records which kind it was.
        if (subscription.isFlex()) {
            description = resources.getFormattedString(R.string.download_subscription_credits_left, subscription.getDownloadAllotment() != null ? subscription.getDownloadAllotment().getDownloadsLeft() : null, subscription.getDownloadAllotment() != null ? subscription.getDownloadAllotment().getDownloadsLimit() : null);
            // A disabled flex subscription gets the insufficient-credits text instead of the cost
            // text. Both branches use a null cost as plural quantity 0 while still passing the
            // null cost as an argument, and a null license falls back to the generic other-license
            // name.
            if (!subscription.isEnabled()) {
                price = SpanExtensionsKt.toHtml(resources.getQuantityString(R.plurals.download_subscription_insufficient_credits_description, subscription.getCost() != null ? subscription.getCost().intValue() : 0, subscription.getCost(), resources.getString(subscription.getLicense() != null ? LicenseTypeNamesKt.getDisplayNameResourceId(subscription.getLicense()) : com.miririx.common.R.string.common_license_type_other)));
            } else {
                price = SpanExtensionsKt.toHtml(resources.getQuantityString(R.plurals.download_subscription_credit_cost_description, subscription.getCost() != null ? subscription.getCost().intValue() : 0, subscription.getCost(), resources.getString(subscription.getLicense() != null ? LicenseTypeNamesKt.getDisplayNameResourceId(subscription.getLicense()) : com.miririx.common.R.string.common_license_type_other)));
            }

            credits = true;
        } else {
            description = resources.getFormattedString(R.string.download_subscription_downloads_left, subscription.getDownloadAllotment() != null ? subscription.getDownloadAllotment().getDownloadsLeft() : null, subscription.getDownloadAllotment() != null ? subscription.getDownloadAllotment().getDownloadsLimit() : null);
            credits = false;
        }

        // The badge is styled from price in both branches.
        BadgeStyle badge = TextStyler.INSTANCE.style(price);
        return new ConsumableState(consumed, subscription, title, description, false, expiration, credits, badge);
    }

    /**
     * Reconfigures the one shared currency formatter on every call: at most two decimals,
     * truncated toward zero. So a per-credit price of 0.4567 becomes 0.45 in the chosen currency.
     */
    public final String formatPrice(IAPProduct iapProduct) {
        this.getCurrencyFormat().setMaximumFractionDigits(2);
        this.getCurrencyFormat().setRoundingMode(RoundingMode.DOWN);
        // With no currency code, the currency from the previous call stays in effect, or on first
        // use the default locale's currency.
        if (iapProduct.getCurrencyCode() != null) {
            this.getCurrencyFormat().setCurrency(Currency.getInstance(iapProduct.getCurrencyCode()));
        }

        String formatted = this.getCurrencyFormat().format(Float.valueOf(iapProduct.getPricePerCredit()));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    public final DateFormat getDateFormat() {
        return (DateFormat)dateFormat.getValue();
    }

    public final NumberFormat getCurrencyFormat() {
        Object value = currencyFormat.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (NumberFormat)value;
    }

    /**
     * Reads the locale from the provider only when the lazy value is first forced, so later locale
     * changes do not affect the cached format.
     */
    public static final SimpleDateFormat createDateFormat(DownloadTextFormatter downloadTextFormatter) {
        return new SimpleDateFormat("", downloadTextFormatter.locale.getLocale());
    }

    /**
     * Uses the JVM default locale, not the LocaleProvider.
     */
    public static final NumberFormat createCurrencyFormat() {
        return NumberFormat.getCurrencyInstance();
    }

    /**
     * Holds the string resource ids that vary per screen: a plural id for the title, a plain id
     * for the one-credit description, and a plural id for the multi-credit description. Equality
     * and hashing compare all three ids by value.
     */
    public static final class ResourceConfiguration {
        public final int productTitle;
        public final int productSingleDescription;
        public final int productDescription;

        public ResourceConfiguration(int productTitle, int productSingleDescription, int productDescription) {
            this.productTitle = productTitle;
            this.productSingleDescription = productSingleDescription;
            this.productDescription = productDescription;
        }

        public final int getProductDescription() {
            return this.productDescription;
        }

        public final int getProductSingleDescription() {
            return this.productSingleDescription;
        }

        public final int getProductTitle() {
            return this.productTitle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ResourceConfiguration)) {
                return false;
            } else {
                ResourceConfiguration other1 = (ResourceConfiguration)other;
                if (this.productTitle != other1.productTitle) {
                    return false;
                } else if (this.productSingleDescription != other1.productSingleDescription) {
                    return false;
                } else {
                    return this.productDescription == other1.productDescription;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the ids with the multiply-by-31 scheme, so equal configurations hash
            // equally.
            int result = Integer.hashCode(this.productTitle);
            result = result * 31 + Integer.hashCode(this.productSingleDescription);
            return result * 31 + Integer.hashCode(this.productDescription);
        }

        @Override
        public String toString() {
            return "ResourceConfiguration(productTitle=" + this.productTitle + ", productSingleDescription=" + this.productSingleDescription + ", productDescription=" + this.productDescription + ")";
        }
    }
}
