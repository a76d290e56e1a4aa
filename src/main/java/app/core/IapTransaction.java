/*
 * Models an in-app purchase of a media item, serialized by Gson under its field names and passed
 * between Android components as a Parcelable. The id, user, product and download info are fixed at
 * construction. They are the only fields used by equals, hashCode, toString and the parcel.
 * Progress drives canFulfill and isFulfilled. Several nullable fields have getters that throw
 * while the field is unset, and safeOrderId offers a non-throwing read.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.billingclient.api.Purchase;
import com.miririx.consumer.models.ImageDownloadInfo;
import com.miririx.consumer.models.VideoDownloadInfo;
import com.miririx.ui.enums.LicenseTypeEnum;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.interfaces.FileTypeEnum;
import com.miririx.ui.interfaces.SizeTypeEnum;
import com.miririx.ui.models.MiniSubscription;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IapTransaction implements MediaTransaction, Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_FULFILLMENT_RETRIES = 8;
    /**
     * Built in the static initializer. It rebuilds a transaction from the four values written by
     * writeToParcel.
     */
    public static final Parcelable.Creator<IapTransaction> CREATOR;
    @SerializedName("id")
    private final String transactionId;
    @SerializedName("user_id")
    private final long userId;
    @SerializedName("iap_product")
    private final IAPProduct iapProduct;
    @SerializedName("media_download_info")
    private final DownloadInfo mediaDownloadInfo;
    @SerializedName("purchase")
    public Purchase purchase;
    @SerializedName("is_orphan")
    private boolean orphan;
    /**
     * receipt, orderId and subscription are public, so direct writes bypass the setters' null
     * checks. Their getters throw while they are null; the has* methods check first.
     */
    @SerializedName("receipt")
    public String receipt;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("created_date")
    private Date createdDate;
    @SerializedName("subscription")
    public MiniSubscription subscription;
    /**
     * Current stage, NOT_STARTED after construction. setProgress rejects null.
     */
    @SerializedName("progress")
    private ConsumeReason progress;
    /**
     * transient, so Gson skips it by default; like activity, it is also not parceled.
     */
    public transient TransactionStatus workState;
    @SerializedName("media_download_url")
    public String mediaDownloadUrl;
    /**
     * The serialized key keeps its spelling; renaming it changes which JSON key is read and
     * written.
     */
    @SerializedName("order_fullfillment_num_retries")
    private int fulfillmentRetries;
    public transient Activity activity;

    /**
     * Kotlin default-argument bridge. When bit 0 of the mask is set, purchases is replaced by
     * null, so mask 1 passes null and mask 0 passes the list. The last parameter is ignored.
     */
    public static boolean canFulfill$default(IapTransaction transaction, List purchases,
                                             int i,
                                             Object object) {
        if ((i & 1) != 0) {
            purchases = null;
        }
        return transaction.canFulfill(purchases);
    }


    public boolean hasOrderId() {
        return this.orderId != null;
    }

    /**
     * @return Whether or not a receipt is attached to this transaction
     */
    public boolean hasReceipt() {
        return this.receipt != null;
    }

    public boolean hasSubscription() {
        return subscription != null;
    }

    public String getId() {
        return this.transactionId;
    }

    @Override
    public long getItemId() {
        // Widens the String hash of the id to long, so the value stays within int range and
        // distinct ids may collide.
        return transactionId.hashCode();
    }

    @Override
    public String getMediaId() {
        // Dispatches on the concrete download info type; null or any other type yields null.
        DownloadInfo downloadInfo = mediaDownloadInfo;
        if (downloadInfo instanceof ImageDownloadInfo) {
            return ((ImageDownloadInfo) downloadInfo).getImageId();

        }
        if (downloadInfo instanceof VideoDownloadInfo) {
            return ((VideoDownloadInfo) downloadInfo).getVideoId();
        }
        return null;
    }

    public IAPProduct getIapProduct() {
        return this.iapProduct;
    }

    @Override
    public LicenseTypeEnum getLicenseType() {
        return iapProduct.getSstkProduct().getLicense();
    }

    @Override
    public MediaTypeEnum getMediaType() {
        // Unlike the other type-dispatching getters, null or unrecognized download info throws
        // IllegalStateException here.
        DownloadInfo var_downloadInfo = this.mediaDownloadInfo;
        if (var_downloadInfo instanceof ImageDownloadInfo) {
            return MediaTypeEnum.IMAGE;
        }
        if (var_downloadInfo instanceof VideoDownloadInfo) {
            return MediaTypeEnum.VIDEO;
        }
        throw new IllegalStateException();
    }

    public String getProductFamily() {
        String v0 = iapProduct.getSstkProduct().getProductFamily();
        return v0 == null ? "" : v0;

    }

    public Date getCreatedDate() {
        Date v0 = createdDate;
        // A null field falls back to a new Date for the current moment on each call, without
        // storing it.
        if (v0 == null) {
            return new Date();
        }
        return v0;

    }

    @Override
    public FileTypeEnum getFileType() {
        DownloadInfo downloadInfo = mediaDownloadInfo;
        if (downloadInfo instanceof ImageDownloadInfo) {

            return ((ImageDownloadInfo) downloadInfo).getImageFileType();
        }
        if (downloadInfo instanceof VideoDownloadInfo) {
            return ((VideoDownloadInfo) downloadInfo).getVideoFileType();
        }
        return null;

    }

    @Override
    public SizeTypeEnum getSizeType() {
        DownloadInfo downloadInfo = mediaDownloadInfo;
        if (downloadInfo instanceof ImageDownloadInfo) {
            return ((ImageDownloadInfo) downloadInfo).getImageSizeType();

        }
        if (downloadInfo instanceof VideoDownloadInfo) {
            return ((VideoDownloadInfo) downloadInfo).getVideoSizeType();
        }
        return null;
    }

    public DownloadInfo getMediaDownloadInfo() {
        return this.mediaDownloadInfo;
    }

    public ConsumeReason getProgress() {
        return this.progress;
    }

    public TransactionStatus getWorkState() {
        return this.workState;
    }

    public long getUserId() {
        return this.userId;
    }

    public int getFulfillmentRetries() {
        return this.fulfillmentRetries;
    }

    public boolean canFulfill(List purchases) {
        // Returns true when progress is outside a blocking set made of the purchased,
        // order-created and fulfillment stages. NOT_STARTED joins that set only when a purchase
        // whose first product ID equals this product's ID is found. For example, NOT_STARTED with
        // null purchases gives true, but with a matching purchase gives false. ORDER_CREATED
        // always gives false, and SKU_PRODUCT_CONSUMED gives true.
        List v2 = CollectionsKt.mutableListOf(new ConsumeReason[]{ConsumeReason.SKU_PRODUCT_PURCHASED, ConsumeReason.ORDER_CREATED, ConsumeReason.ORDER_FULFILLMENT_STARTED, ConsumeReason.ORDER_FULFILLMENT_COMPLETED});
        if (this.progress == ConsumeReason.NOT_STARTED) {
            // A not-started transaction may continue when a matching purchase already exists
            Purchase product = null;
            if (purchases != null) {
                for (Object item : purchases) {
                    Purchase purchase = (Purchase) item;
                    List<String> products = purchase.getProducts();
                    Intrinsics.checkNotNullExpressionValue(products, "getProducts(...)");
                    // first() throws if a purchase lists no products, and only the first product
                    // of each purchase is compared.
                    Object value = CollectionsKt.first(products);
                    if (Intrinsics.areEqual(value, iapProduct.getProductDetails().getProductId())) {
                        product = purchase;
                        break;
                    }
                }
            }
            if (product != null) {
                v2.add(ConsumeReason.NOT_STARTED);
            }
        }
        return !v2.contains(this.progress);
    }

    public boolean isFulfilled() {
        // ORDER_FULFILLMENT_COMPLETED is in this set and also in canFulfill's blocking set, so a
        // completed transaction is fulfilled and cannot be fulfilled again.
        List v0 = CollectionsKt.listOf(new ConsumeReason[]{ConsumeReason.ORDER_FULFILLMENT_COMPLETED, ConsumeReason.SKU_PRODUCT_CONSUMED, ConsumeReason.LICENSED_MEDIA, ConsumeReason.DOWNLOADED_MEDIA});
        return v0.contains(this.progress);
    }

    public boolean isOrphan() {
        return orphan;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IapTransaction)) {
            return false;
        }
        IapTransaction localT = (IapTransaction) obj;

        // Only the identity fields are compared, consistent with hashCode. Two snapshots of the
        // same transaction at different progress stages are equal.
        if (!Intrinsics.areEqual(this.transactionId, localT.transactionId)) {
            return false;
        }
        if (this.userId != localT.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iapProduct, localT.iapProduct)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaDownloadInfo, localT.mediaDownloadInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = ((this.transactionId.hashCode() * 31 + Long.hashCode(this.userId)) * 31 + this.iapProduct.hashCode()) * 31;
        DownloadInfo downloadInfo = this.mediaDownloadInfo;
        // The constructor rejects a null id or product, so only the download info needs a null
        // guard, which contributes 0.
        return result + (downloadInfo == null ? 0 : downloadInfo.hashCode());
    }

    @Override
    public String toString() {
        return "IAPTransaction(id=" + this.transactionId + ", userId=" + this.userId + ", iapProduct=" + this.iapProduct + ", mediaDownloadInfo=" + this.mediaDownloadInfo + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Writes only the four identity values, in the order the Parcel constructor reads them.
        // Every other field comes back at constructor defaults: NOT_STARTED, STOPPED, a new
        // created date and null for the rest.
        parcel.writeString(this.transactionId);
        parcel.writeLong(this.userId);
        parcel.writeParcelable(this.iapProduct, i);
        parcel.writeParcelable(this.mediaDownloadInfo, i);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOrderId(String str) {
        // The Kotlin parameter check throws on null, so these setters can set a value but never
        // clear one.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.orderId = str;
    }

    public void setFulfillmentRetries(int i) {
        this.fulfillmentRetries = i;
    }

    public void setMediaDownloadUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mediaDownloadUrl = str;
    }

    public void setProgress(ConsumeReason consumeReason) {
        Intrinsics.checkNotNullParameter(consumeReason, "<set-?>");
        this.progress = consumeReason;
    }

    public void setOrphan(boolean z) {
        this.orphan = z;
    }

    public void setPurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "<set-?>");
        this.purchase = purchase;
    }

    public void setReceipt(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.receipt = str;
    }

    public void setWorkState(TransactionStatus status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.workState = status;
    }

    public void setSubscription(MiniSubscription miniSubscription) {
        Intrinsics.checkNotNullParameter(miniSubscription, "<set-?>");
        this.subscription = miniSubscription;
    }

    /**
     * @return The order ID
     */
    public String getOrderId() {
        String str = this.orderId;
        if (str != null) {
            return str;
        }
        // Throws UninitializedPropertyAccessException while orderId is null, so the return null
        // below is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("orderId");
        return null;
    }

    public String getMediaDownloadUrl() {
        String str = this.mediaDownloadUrl;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaDownloadUrl");
        return null;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public String getReceipt() {
        String str = this.receipt;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("receipt");
        return null;
    }

    /**
     * @return The purchase object
     */
    public Purchase getPurchase() {
        Purchase purchase = this.purchase;
        if (purchase != null) {
            return purchase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("purchase");

        return null;
    }

    public String getPurchaseToken() {
        // Throws through getPurchase when no purchase is set, and fails the not-null check if the
        // token itself is null.
        String purchaseToken = getPurchase().getPurchaseToken();
        Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
        return purchaseToken;
    }

    public MiniSubscription getSubscription() {
        MiniSubscription miniSubscription = this.subscription;
        if (miniSubscription != null) {
            return miniSubscription;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subscription");
        return null;
    }

    /**
     * @return The order ID associated with the transaction
     */
    public String safeOrderId() {
        // Reads the order ID from the purchase rather than from the orderId field. Any Throwable,
        // including the unset-purchase exception, yields null.
        try {
            return getPurchase().getOrderId();
        } catch (Throwable unused) {
            return null;
        }
    }

    public Date getCreatedDateOrNow() {
        Date createdDate = getCreatedDate();
        return createdDate == null ? new Date() : createdDate;
    }

    public IapTransaction(Parcel parcel) {
        // Class loaders are passed so the concrete Parcelable types of product and download info
        // can be found on reading.
        this(parcel.readString(), parcel.readLong(), (IAPProduct) parcel.readParcelable(IAPProduct.class.getClassLoader()), (DownloadInfo) parcel.readParcelable(DownloadInfo.class.getClassLoader()));
    }

    static {
        CREATOR = new Creator<IapTransaction>() {
            @Override
            public IapTransaction createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new IapTransaction(parcel);
            }

            @Override
            public IapTransaction[] newArray(int i) {
                return new IapTransaction[i];
            }
        };
    }

    public IapTransaction(String str, long j, IAPProduct iAPProduct, DownloadInfo downloadInfo) {
        // The id and product are required, while the download info may be null. A new transaction
        // starts at NOT_STARTED and STOPPED, dated now.
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(iAPProduct, "iapProduct");
        this.transactionId = str;
        this.userId = j;
        this.iapProduct = iAPProduct;
        this.mediaDownloadInfo = downloadInfo;
        this.progress = ConsumeReason.NOT_STARTED;
        this.createdDate = new Date();
        this.workState = TransactionStatus.STOPPED;
    }

    public IapTransaction(String str, long j, IAPProduct iAPProduct, DownloadInfo downloadInfo, int i, DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor. Mask bit value 8 marks the fourth parameter as
        // defaulted and replaces downloadInfo with null; mask 0 keeps the argument.
        this(str, j, iAPProduct, (i & 8) != 0 ? null : downloadInfo);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker iltp) {
            this();
        }
    }
}
