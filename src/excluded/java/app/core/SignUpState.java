/*
 * Holds a sign-up action and flags, both nullable, which Gson fills from the fields named "action"
 * and "flags" and which Android passes between components as a Parcelable. Equality and hash code
 * use both fields. The parcel holds the action's ordinal as a nullable boxed Integer, followed by
 * the flags as a nested parcelable. The Parcel constructor reads them in that same order, so
 * writeToParcel and that constructor must change together.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignUpState implements Parcelable {
   /**
    * Parcelable requires this creator; it rebuilds each instance through the Parcel constructor.
    */
   public static final Parcelable.Creator<SignUpState> CREATOR = new Parcelable.Creator<SignUpState>() {
      @Override
      public SignUpState createFromParcel(Parcel source) {
         Intrinsics.checkNotNullParameter(source, "source");
         return new SignUpState(source);
      }

      @Override
      public SignUpState[] newArray(int size) {
         return new SignUpState[size];
      }
   };
   /**
    * The companion has no members and only gives the type a shared static instance.
    */
   public static final SignUpState.Companion Companion = new SignUpState.Companion((DefaultConstructorMarker) null);
   @SerializedName("action")
   private SignUpAction action;
   @SerializedName("flags")
   private SignUpFlags flags;

   public SignUpState(SignUpAction action, SignUpFlags flags) {
      this.action = action;
      this.flags = flags;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SignUpState)) {
         return false;
      } else {
         SignUpState otherState = (SignUpState) other;
         SignUpAction ownAction = this.action;
         // Enum constants are singletons, so identity comparison is enough here.
         if (ownAction != otherState.action) {
            return false;
         } else {
            SignUpFlags ownFlags = this.flags;
            SignUpFlags otherFlags = otherState.flags;
            if (!Intrinsics.areEqual(ownFlags, otherFlags)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      // A null field counts as 0, so a state with both fields null hashes to 0 * 31 + 0 = 0.
      int flagsHash = 0;
      SignUpAction ownAction = this.action;
      int result;
      if (ownAction == null) {
         result = 0;
      } else {
         result = ownAction.hashCode();
      }

      result *= 31;
      SignUpFlags ownFlags = this.flags;
      if (ownFlags != null) {
         flagsHash = ownFlags.hashCode();
      }

      return result + flagsHash;
   }

   @Override
   public String toString() {
      SignUpAction ownAction = this.action;
      SignUpFlags ownFlags = this.flags;
      return "SignUpState(action=" + ownAction + ", flags=" + ownFlags + ")";
   }

   @Override
   public void writeToParcel(Parcel dest, int flagsMask) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      SignUpAction ownAction = this.action;
      Object ordinal;
      if (ownAction != null) {
         ordinal = Integer.valueOf(ownAction.ordinal());
      } else {
         ordinal = null;
      }

      // writeValue records null as its own marker, so a missing action reads back as null.
      dest.writeValue(ordinal);
      dest.writeParcelable(this.flags, 0);
   }

   public SignUpState(Parcel source) {
      Intrinsics.checkNotNullParameter(source, "source");
      // The stored ordinal depends on the enum's declaration order, so reordering constants
      // changes what old parcels mean; an ordinal outside the entries throws.
      Object ordinal = source.readValue(Integer.TYPE.getClassLoader());
      SignUpAction readAction;
      if (ordinal != null) {
         readAction = (SignUpAction) SignUpAction.getEntries().get(((Integer) ordinal).intValue());
      } else {
         readAction = null;
      }

      ParcelizeHelper helper = ParcelizeHelper.INSTANCE;
      this.action = readAction;
      Object readFlags;
      // API 33 and newer use the typed overload; older versions fall back to the one that takes
      // only the class loader.
      if (Build.VERSION.SDK_INT >= 33) {
         readFlags = source.readParcelable(SignUpFlags.class.getClassLoader(), SignUpFlags.class);
      } else {
         readFlags = source.readParcelable(SignUpFlags.class.getClassLoader());
      }

      this.flags = (SignUpFlags) readFlags;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
