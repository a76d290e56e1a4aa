package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Wrapper over the Play Billing client. Methods taking a Continuation are Kotlin suspend
 * functions, returning either the result or the suspension marker.
 */
public interface BillingRepository {
    /**
     * Result of a purchase attempt. Both outcomes keep the originating transaction; success adds
     * the Play Purchase, and failure adds an IapError.
     */
    public abstract class PurchaseResult {

        public static final class PurchaseFailure extends BillingRepository.PurchaseResult {

            public final IapTransaction transaction;
            public final IapError error;

            /**
             * Both arguments are required; a null throws before any field is set.
             */
            public PurchaseFailure(IapTransaction transaction, IapError error) {
                super(null);
                Intrinsics.checkNotNullParameter(transaction, "transaction");
                Intrinsics.checkNotNullParameter(error, "error");
                this.transaction = transaction;
                this.error = error;
            }

            public final IapError getError() {
                return this.error;
            }

            public final IapTransaction getTransaction() {
                return this.transaction;
            }

            @Override
            public String toString() {
                // The label reads Error, not PurchaseFailure, so logs show it under that name.
                return "Error(transaction=" + this.transaction + ", error=" + this.error + ")";
            }

            @Override
            public int hashCode() {
                // Combines both fields with multiplier 31, matching the fields equals compares.
                return (this.transaction.hashCode() * 31) + this.error.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof BillingRepository.PurchaseResult.PurchaseFailure)) {
                    return false;
                }
                BillingRepository.PurchaseResult.PurchaseFailure purchaseFailure = (BillingRepository.PurchaseResult.PurchaseFailure) other;
                if (!Intrinsics.areEqual(this.transaction, purchaseFailure.transaction)) {
                    return false;
                }
                return Intrinsics.areEqual(this.error, purchaseFailure.error);
            }
        }

        public static final class PurchaseSuccess extends BillingRepository.PurchaseResult {

            public final IapTransaction transaction;
            public final Purchase purchase;

            /**
             * Both arguments are required; a null throws before any field is set.
             */
            public PurchaseSuccess(IapTransaction transaction, Purchase purchase) {
                super(null);
                Intrinsics.checkNotNullParameter(transaction, "transaction");
                Intrinsics.checkNotNullParameter(purchase, "purchase");
                this.transaction = transaction;
                this.purchase = purchase;
            }

            public final Purchase getPurchase() {
                return this.purchase;
            }

            public final IapTransaction getTransaction() {
                return this.transaction;
            }

            @Override
            public String toString() {
                return "Success(transaction=" + this.transaction + ", purchase=" + this.purchase + ")";
            }

            @Override
            public int hashCode() {
                return (this.transaction.hashCode() * 31) + this.purchase.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof BillingRepository.PurchaseResult.PurchaseSuccess)) {
                    return false;
                }
                BillingRepository.PurchaseResult.PurchaseSuccess purchaseSuccess = (BillingRepository.PurchaseResult.PurchaseSuccess) other;
                if (!Intrinsics.areEqual(this.transaction, purchaseSuccess.transaction)) {
                    return false;
                }
                return Intrinsics.areEqual(this.purchase, purchaseSuccess.purchase);
            }
        }

        public PurchaseResult(DefaultConstructorMarker marker) {
            this();
        }

        public PurchaseResult() {
        }

    }

    int launchBillingFlow(Activity activity, com.android.billingclient.api.b params);

    boolean isReady();

    Object connect(Continuation continuation);

    Object processPurchases(List purchases, Continuation continuation);

    Object restorePurchases(Continuation continuation);

    Object queryPurchases(String productType, Continuation continuation);

    Object acknowledgePurchases(List purchases, Continuation continuation);

    /**
     * A SharedFlow delivers each purchase update to every active collector.
     */
    SharedFlow getPurchaseUpdates();
}
