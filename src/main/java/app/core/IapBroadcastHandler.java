/*
 * Bridges in-app purchase broadcasts to an optional listener. onCreate and onResume point the
 * IapReceiver back at this object and register it with the LocalBroadcastManager for five purchase
 * actions, and onDestroy detaches and unregisters it. Each callback from the receiver logs the
 * event and then forwards it unchanged to the delegate when one is set. Events that arrive with no
 * delegate set are logged and dropped.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miririx.ui.models.MiniSubscription;

import java.util.List;

public abstract class IapBroadcastHandler implements IapListener {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public static final String TAG = IapBroadcastHandler.class.getSimpleName();
    /**
     * Context, broadcast manager and receiver are set at construction after non-null checks.
     */
    public Context context;
    /**
     * Null until setDelegate is called; while it is null, every callback does nothing beyond
     * logging.
     */
    public IapListener delegate;
    public LocalBroadcastManager localBroadcastManager;
    public IapReceiver iapManagerReceiver;
    /**
     * Guards against registering the same receiver twice when both onCreate and onResume run.
     */
    public boolean registered;

    public IapBroadcastHandler(Context context, LocalBroadcastManager localBroadcastManager, IapReceiver iapManagerBroadcastReceiver) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localBroadcastManager, "localBroadcastManager");
        Intrinsics.checkNotNullParameter(iapManagerBroadcastReceiver, "iapManagerBroadcastReceiver");
        this.context = context;
        this.localBroadcastManager = localBroadcastManager;
        this.iapManagerReceiver = iapManagerBroadcastReceiver;
    }

    public final Context getContext() {
        return this.context;
    }

    public IapListener getDelegate() {
        return this.delegate;
    }

    public void setDelegate(IapListener iapListener) {
        this.delegate = iapListener;
    }

    public void onCreate(Bundle bundle) {
        // The listener is set before registration, so the receiver is wired to this handler by the
        // time it is added to the broadcast manager.
        this.iapManagerReceiver.setListener(this);
        registerReceiver();
    }

    public void onResume() {
        this.iapManagerReceiver.setListener(this);
        registerReceiver();
    }

    public void onDestroy() {
        // Clears the receiver's listener and unregisters it; the flag is reset so a later onCreate
        // or onResume registers again.
        this.iapManagerReceiver.setListener(null);
        unregisterReceiver();
    }

    public final void registerReceiver() {
        // Repeat calls return here, so onResume after onCreate adds no second registration.
        if (this.registered) {
            return;
        }
        DebugLog.logMessage(4, TAG, "Registering IAP broadcast receiver");
        this.registered = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.miririx.consumer.iap.ACTION_PRODUCTS_LOAD_SUCCEEDED");
        intentFilter.addAction("com.miririx.consumer.iap.ACTION_PRODUCTS_LOAD_FAILED");
        intentFilter.addAction("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_PROGRESS");
        intentFilter.addAction("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_SUCCEEDED");
        intentFilter.addAction("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_FAILED");
        // Only the five actions added above reach the receiver: products load success and failure,
        // and purchase progress, success and failure.
        this.localBroadcastManager.registerReceiver(this.iapManagerReceiver, intentFilter);
    }

    public final void unregisterReceiver() {
        DebugLog.logMessage(4, TAG, "Unregistering IAP broadcast receiver");
        // Runs without checking the flag, so it also executes when nothing is registered; the flag
        // ends false either way.
        this.registered = false;
        this.localBroadcastManager.unregisterReceiver(this.iapManagerReceiver);
    }

    @Override
    public void onProductsLoaded(List products) {
        DebugLog.logMessage(4, TAG, "IAP products load succeeded");
        // Read through getDelegate, so a subclass that overrides it can change where events go.
        IapListener delegate = getDelegate();
        if (delegate == null) {
            return;
        }
        delegate.onProductsLoaded(products);
    }

    @Override
    public void onProductsLoadFailed(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Failures are logged at level 6 with the full stack trace; other events use level 4.
        DebugLog.logMessage(6, TAG, "IAP products load failed with exception:\n" + Log.getStackTraceString(e));
        IapListener delegate = getDelegate();
        if (delegate == null) {
            return;
        }
        delegate.onProductsLoadFailed(e);
    }

    @Override
    public void onPurchaseProgress(String transactionId, IAPProduct iapProduct, PurchaseProgress progress) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(iapProduct, "iapProduct");
        Intrinsics.checkNotNullParameter(progress, "progress");
        DebugLog.logMessage(4, TAG, "IAP purchase progress for transaction ID " + transactionId + " and sku " + iapProduct.getProductDetails().getProductId() + " is " + progress.name());
        IapListener delegate = getDelegate();
        if (delegate == null) {
            return;
        }
        delegate.onPurchaseProgress(transactionId, iapProduct, progress);
    }

    @Override
    public void onPurchaseSucceeded(String transactionId, IAPProduct iapProduct, MiniSubscription subscription) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(iapProduct, "iapProduct");
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        DebugLog.logMessage(4, TAG, "IAP purchase succeeded for transaction ID " + transactionId + " and sku " + iapProduct.getProductDetails().getProductId());
        IapListener delegate = getDelegate();
        if (delegate == null) {
            return;
        }
        delegate.onPurchaseSucceeded(transactionId, iapProduct, subscription);
    }

    @Override
    public void onPurchaseFailed(String transactionId, IAPProduct iapProduct, Throwable e) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(iapProduct, "iapProduct");
        Intrinsics.checkNotNullParameter(e, "e");
        DebugLog.logMessage(6, TAG, "IAP purchase for transaction ID " + transactionId + " and sku " + iapProduct.getProductDetails().getProductId() + " failed with exception:\n" + Log.getStackTraceString(e));
        IapListener delegate = getDelegate();
        if (delegate == null) {
            return;
        }
        delegate.onPurchaseFailed(transactionId, iapProduct, e);
    }

    /**
     * An empty holder class, instantiated once as the static Companion field.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
