/*
 * A parcelable pair of a name and a version. The effective version comes from versionCode unless
 * that is -1, in which case the int version is used. equals, hashCode, toString and writeToParcel
 * all use that effective version, so features built through different constructors are equal when
 * their names and effective versions match.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class Feature extends ParcelableBase {

    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();

    public final String name;

    public final int version;

    public final long versionCode;

    public Feature(String name, int version, long versionCode) {
        this.name = name;
        this.version = version;
        this.versionCode = versionCode;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Equal when the names match and {@link #getVersion()} returns the same value.
     */
    @Override
    public final boolean equals(Object object) {
        if (object instanceof Feature) {
            Feature feature = (Feature) object;
            // Names match when both are null or when they are equal strings; this null check is
            // needed because getName can return null.
            if (((getName() != null && getName().equals(feature.getName())) || (getName() == null && feature.getName() == null))
                    && getVersion() == feature.getVersion()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the version of this feature.
     */
    public long getVersion() {
        long j = this.versionCode;
        // For example, a Feature built with (name, 3, -1) reports 3, while one built with (name,
        // 5L) reports 5.
        return j == -1 ? this.version : j;
    }

    @Override
    public final int hashCode() {
        return ObjectsHelper.hash(getName(), getVersion());
    }

    @Override
    public final String toString() {
        ObjectsHelper.ToStringHelper helper = ObjectsHelper.toStringHelper(this);
        helper.add("name", getName());
        helper.add("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, getName(), false);
        ParcelWriter.writeInt(parcel, 2, this.version);
        // Field 2 holds the raw int version, which is -1 for two-argument features, while field 3
        // holds the effective version.
        ParcelWriter.writeLong(parcel, 3, getVersion());
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Leaves version at -1, so getVersion returns j in every case, because when j is -1 the
     * fallback is also -1.
     */
    public Feature(String str, long j) {
        this.name = str;
        this.versionCode = j;
        this.version = -1;
    }
}
