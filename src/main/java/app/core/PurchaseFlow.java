/*
 * Purchase manager that launches the billing flow for a single product. consume builds billing
 * parameters from the transaction's product details, launches the flow on the transaction's
 * activity, and reports Success or a ConsumeFailure.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;

import java.util.List;

public final class PurchaseFlow extends BasePurchaseManager {
    public final BillingRepository billingClientManager;
    public final ConsumerPreferences consumerPreferences;

    public PurchaseFlow(ConsumerPreferences consumerPreferences, BillingRepository billingClientManager) {
        Intrinsics.checkNotNullParameter(consumerPreferences, "consumerPreferences");
        Intrinsics.checkNotNullParameter(billingClientManager, "billingClientManager");
        this.consumerPreferences = consumerPreferences;
        this.billingClientManager = billingClientManager;
    }

    @Override
    public ConsumerPreferences preferences() {
        return this.consumerPreferences;
    }

    @Override
    public Object consume(IapTransaction iapTransaction, IapException iapException, Continuation continuation) {
        try {
            // One product per flow: the list holds only the transaction's product details.
            List productList = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(iapTransaction.getIapProduct().getProductDetails()).build());
            BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build();
            Intrinsics.checkNotNullExpressionValue(params, "build(...)");
            BillingRepository billingClientManager = this.billingClientManager;
            Activity activity = iapTransaction.getActivity();
            // A null activity throws here and ends in the failure path below.
            Intrinsics.checkNotNull(activity);
            int responseCode = billingClientManager.launchBillingFlow(activity, params);
            // The activity reference is dropped once the launch call returns.
            iapTransaction.setActivity(null);
            // Response code 0 counts as success; any other code is mapped through BillingResponse
            // and thrown, so it lands in the catch.
            if (responseCode != 0) {
                throw new PurchaseError(BillingResponse.Companion.fromCode(responseCode));
            }
            return ConsumeResult.Success.INSTANCE;
        } catch (Throwable th) {
            BillingErrorCode errorCode;
            return new ConsumeResult.ConsumeFailure(new ConsumeError(errorCode = BillingErrorCode.BILLING_PURCHASE_FAILED, iapTransaction, new IapException(errorCode, th)));
        }
    }
}
