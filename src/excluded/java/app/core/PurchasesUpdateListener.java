package app.core;

import java.util.List;

/**
 * Receives the billing result together with the list of purchases it refers to.
 */
public interface PurchasesUpdateListener {
    void onPurchasesUpdated(com.android.billingclient.api.c billingResult, List purchases);
}
