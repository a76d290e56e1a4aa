/*
 * Binder callback interface: the Stub turns incoming transactions into calls on its methods, and
 * ParcelHelper encodes optional Parcelable arguments. Each transaction code from 2 to 12 maps to
 * one method, whose arguments are read from the data parcel in declaration order, so a sender must
 * write them in that same order. Only codes 4, 5 and 7 write a reply; the others send nothing
 * back.
 */
package app.core;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ICustomTabsCallback extends IInterface {
    /**
     * Replacing '$' with '.' gives the dotted descriptor that tags this binder and is checked on
     * incoming calls.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void onNavigationEvent(int navigationEvent, Bundle extras);

    void onExtraCallback(String callbackName, Bundle args);

    void onMessageChannelReady(Bundle extras);

    void onPostMessage(String message, Bundle extras);

    void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras);

    Bundle onExtraCallbackWithResult(String callbackName, Bundle args);

    void onActivityResized(int height, int width, Bundle extras);

    void onWarmupCompleted(Bundle extras);

    void onActivityLayout(int left, int top, int right, int bottom, int state, Bundle extras);

    void onMinimized(Bundle extras);

    void onUnminimized(Bundle extras);

    abstract class ParcelHelper {
        public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            return (T) readNullableParcelable(parcel, creator);
        }

        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            writeNullableParcelable(parcel, parcelable, flags);
        }

        /**
         * A leading int marks presence: 0 means null and no body follows, and any other value
         * means a body follows for the creator to read.
         */
        public static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            if (parcelable != null) {
                // Writes the presence marker 1 first, so the matching read knows a body follows.
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    abstract class Stub extends Binder implements ICustomTabsCallback {

        public Stub() {
            // Registers this object under DESCRIPTOR, so a caller in the same process can get it
            // back as the interface without going through a parcel.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= 1 && code <= 16777215) {
                // Call codes in this range must start with the descriptor token, and a mismatch
                // makes enforceInterface throw before any argument is read.
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == 1598968902) {
                // Answers with the descriptor, so a caller can learn which interface this binder
                // implements.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 2:
                    onNavigationEvent(data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 3:
                    onExtraCallback(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 4:
                    onMessageChannelReady((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                case 5:
                    onPostMessage(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                case 6:
                    // Reads four values in order: an int, a nullable Uri, a boolean sent as an int
                    // where any nonzero value is true, and a nullable Bundle.
                    onRelationshipValidationResult(data.readInt(), (Uri) ParcelHelper.readParcelable(data, Uri.CREATOR), data.readInt() != 0, (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 7:
                    Bundle onExtraCallbackWithResult = onExtraCallbackWithResult(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    // The result may be null; writeParcelable sends it with the same presence
                    // marker so the caller can tell.
                    ParcelHelper.writeParcelable(reply, onExtraCallbackWithResult, 1);
                    return true;
                case 8:
                    onActivityResized(data.readInt(), data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 9:
                    onWarmupCompleted((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 10:
                    onActivityLayout(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 11:
                    onMinimized((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 12:
                    onUnminimized((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;
                default:
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
