/*
 * Carries HLS track metadata for ExoPlayer's Metadata framework: a group id, a name and an
 * unmodifiable list of TrackDetails variants, each with width, height, codecs, MIME type, language
 * and label. Both classes compare and hash by value and write themselves to an Android Parcel.
 * Each Parcel constructor must read fields in exactly the order its writeToParcel writes them.
 */
package app.core;

import com.google.android.exoplayer2.metadata.Metadata;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class HlsTrackMetadataEntry implements Metadata.Entry {

    public static final Parcelable.Creator<HlsTrackMetadataEntry> CREATOR = new Parcelable.Creator<HlsTrackMetadataEntry>() {
        @Override
        public HlsTrackMetadataEntry createFromParcel(Parcel in) {
            return new HlsTrackMetadataEntry(in);
        }

        @Override
        public HlsTrackMetadataEntry[] newArray(int size) {
            return new HlsTrackMetadataEntry[size];
        }
    };
    public final String groupId;
    public final String name;
    public final List<TrackDetails> variants;

    public HlsTrackMetadataEntry(String groupId, String name, List<TrackDetails> variants) {
        this.groupId = groupId;
        this.name = name;
        // Copies into a new ArrayList before wrapping, so later changes to the caller's list do
        // not show through and variants cannot be modified.
        this.variants = Collections.unmodifiableList(new ArrayList(variants));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, not a subclass; TextUtils.equals treats two null strings
        // as equal, and variants are compared element by element in order.
        if (obj != null && HlsTrackMetadataEntry.class == obj.getClass()) {
            HlsTrackMetadataEntry other = (HlsTrackMetadataEntry) obj;
            if (TextUtils.equals(this.groupId, other.groupId) && TextUtils.equals(this.name, other.name) && this.variants.equals(other.variants)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.groupId;
        // Null strings count as 0. With both strings null and no variants, the result is
        // variants.hashCode(), which is 1 for an empty list.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        return ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.variants.hashCode();
    }

    @Override
    public String toString() {
        String strValueOf;
        String str = this.groupId;
        // A null groupId drops the bracket part, giving just HlsTrackMetadataEntry. Otherwise
        // groupId a and name b give HlsTrackMetadataEntry [a, b], and a null name prints as null.
        // The capacity adds 5 for the two separators and the closing bracket.
        if (str != null) {
            String str2 = this.name;
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 5 + String.valueOf(str2).length());
            sb.append(" [");
            sb.append(str);
            sb.append(", ");
            sb.append(str2);
            sb.append("]");
            strValueOf = sb.toString();
        } else {
            strValueOf = "";
        }
        String strValueOf2 = String.valueOf(strValueOf);
        return strValueOf2.length() != 0 ? "HlsTrackMetadataEntry".concat(strValueOf2) : new String("HlsTrackMetadataEntry");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupId);
        dest.writeString(this.name);
        int size = this.variants.size();
        // The count is written before the variants so the Parcel constructor knows how many to
        // read back.
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            dest.writeParcelable(this.variants.get(i), 0);
        }
    }

    public HlsTrackMetadataEntry(Parcel in) {
        this.groupId = in.readString();
        this.name = in.readString();
        int variantsSize = in.readInt();
        List<TrackDetails> variants = new ArrayList<>(variantsSize);
        for (int i = 0; i < variantsSize; i++) {
            // Passes the TrackDetails class loader so readParcelable can locate the nested class
            // when rebuilding each variant.
            variants.add((TrackDetails) in.readParcelable(TrackDetails.class.getClassLoader()));
        }
        this.variants = Collections.unmodifiableList(variants);
    }

    public static final class TrackDetails implements Parcelable {
        public static final Parcelable.Creator<TrackDetails> CREATOR = new Parcelable.Creator<TrackDetails>() {
            @Override
            public TrackDetails createFromParcel(Parcel in) {
                return new TrackDetails(in);
            }

            @Override
            public TrackDetails[] newArray(int size) {
                return new TrackDetails[size];
            }
        };
        public final String codecs;
        public final int height;
        public final String label;
        public final String language;
        public final String mimeType;
        public final int width;

        public TrackDetails(int width, int height, String codecs, String mimeType, String language, String label) {
            this.width = width;
            this.height = height;
            this.codecs = codecs;
            this.mimeType = mimeType;
            this.language = language;
            this.label = label;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && TrackDetails.class == obj.getClass()) {
                TrackDetails other = (TrackDetails) obj;
                if (this.width == other.width && this.height == other.height && TextUtils.equals(this.codecs, other.codecs) && TextUtils.equals(this.mimeType, other.mimeType) && TextUtils.equals(this.language, other.language) && TextUtils.equals(this.label, other.label)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: width 2, height 3 and all strings null give 65 times 31, which is 2015;
            // each null string then adds 0 before the next multiply by 31, ending at 60028865.
            int hashCode = ((this.width * 31) + this.height) * 31;
            String str = this.codecs;
            int iHashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.mimeType;
            int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.language;
            int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.label;
            return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match TrackDetails(Parcel): width, height, codecs, mimeType,
            // language, label.
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeString(this.codecs);
            dest.writeString(this.mimeType);
            dest.writeString(this.language);
            dest.writeString(this.label);
        }

        public TrackDetails(Parcel in) {
            this.width = in.readInt();
            this.height = in.readInt();
            this.codecs = in.readString();
            this.mimeType = in.readString();
            this.language = in.readString();
            this.label = in.readString();
        }
    }
}
