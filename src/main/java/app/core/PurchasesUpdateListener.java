/*
 * Callback that receives a billing result and the purchases it reports.
 */
package app.core;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchasesUpdateListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
