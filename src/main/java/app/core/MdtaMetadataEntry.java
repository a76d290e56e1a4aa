/*
 * Holds one mdta metadata entry as a key, a raw byte value, a locale indicator and a type
 * indicator, and moves it across Parcels. The Parcel constructor and writeToParcel must use the
 * same field order (string, bytes, int, int), and CREATOR ties them together. equals and hashCode
 * compare the byte array by content.
 */
package app.core;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** Metadata entry for a Metadata Keys Atom (mdta). */
public final class MdtaMetadataEntry implements Metadata.Entry {

    /**
     * Must not be null, because equals and hashCode use it directly.
     */
    public final String key;
    public final byte[] value;
    public final int locale;
    public final int typeIndicator;

    public MdtaMetadataEntry(String key, byte[] value, int localeIndicator, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.locale = localeIndicator;
        this.typeIndicator = typeIndicator;
    }

    /* package */ MdtaMetadataEntry(Parcel in) {
        // The read order must match writeToParcel exactly, or every later field is misread.
        this.key = (String) Util.castNonNull(in.readString());
        this.value = (byte[]) Util.castNonNull(in.createByteArray());
        this.locale = in.readInt();
        this.typeIndicator = in.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so only a true MdtaMetadataEntry can be equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MdtaMetadataEntry other = (MdtaMetadataEntry) obj;
        // Arrays.equals compares bytes, so distinct arrays with the same contents count as equal.
        return key.equals(other.key)
                && Arrays.equals(value, other.value)
                && locale == other.locale
                && typeIndicator == other.typeIndicator;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Hashes the same four fields that equals compares, with the array hashed by content, so
        // equal entries hash alike.
        result = 31 * result + key.hashCode();
        result = 31 * result + Arrays.hashCode(value);
        result = 31 * result + locale;
        result = 31 * result + typeIndicator;
        return result;
    }

    @Override
    public String toString() {
        // Only the key is shown: key "title" gives "mdta: key=title".
        String valueStr = String.valueOf(key);
        return valueStr.length() != 0 ? "mdta: key=".concat(valueStr) : new String("mdta: key=");
    }

    // Parcelable implementation.

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeByteArray(value);
        dest.writeInt(locale);
        dest.writeInt(typeIndicator);
    }

    public static final Parcelable.Creator<MdtaMetadataEntry> CREATOR =
            new Parcelable.Creator<MdtaMetadataEntry>() {

                @Override
                public MdtaMetadataEntry createFromParcel(Parcel in) {
                    return new MdtaMetadataEntry(in);
                }

                @Override
                public MdtaMetadataEntry[] newArray(int size) {
                    return new MdtaMetadataEntry[size];
                }
            };
}
