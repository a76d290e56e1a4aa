/*
 * Metadata entry holding a capture frame rate and an SVC temporal layer count, which toString
 * reports under the smta label. It is Parcelable: writeToParcel writes the float and then the int.
 * The Parcel constructor reads them back in that same order, and CREATOR uses it to rebuild
 * instances.
 */
package app.core;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.common.primitives.Floats;

import android.os.Parcel;
import android.os.Parcelable;

public final class TemporalLayerConfig implements Metadata.Entry {
    public static final Parcelable.Creator<TemporalLayerConfig> CREATOR = new Parcelable.Creator<TemporalLayerConfig>() {
        @Override
        public TemporalLayerConfig createFromParcel(Parcel in) {
            return new TemporalLayerConfig(in);
        }

        @Override
        public TemporalLayerConfig[] newArray(int size) {
            return new TemporalLayerConfig[size];
        }
    };
    public final float frameRate;
    public final int temporalLayerCount;

    @Override
    public int describeContents() {
        return 0;
    }

    public TemporalLayerConfig(float frameRate, int temporalLayerCount) {
        this.frameRate = frameRate;
        this.temporalLayerCount = temporalLayerCount;
    }

    /**
     * The read order must match writeToParcel, float first and then int, or the fields swap
     * meaning.
     */
    public TemporalLayerConfig(Parcel in) {
        this.frameRate = in.readFloat();
        this.temporalLayerCount = in.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TemporalLayerConfig.class != obj.getClass()) {
            return false;
        }
        TemporalLayerConfig other = (TemporalLayerConfig) obj;
        if (this.frameRate == other.frameRate && this.temporalLayerCount == other.temporalLayerCount) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a frame rate of 30.0f and a count of 2 hash to (Floats.hashCode(30.0f) + 527) *
        // 31 + 2, where 527 is 17 * 31.
        return ((Floats.hashCode(this.frameRate) + 527) * 31) + this.temporalLayerCount;
    }

    @Override
    public String toString() {
        float f = this.frameRate;
        int i = this.temporalLayerCount;
        // 73 is only an initial capacity; longer text still grows the builder.
        StringBuilder sb = new StringBuilder(73);
        sb.append("smta: captureFrameRate=");
        sb.append(f);
        sb.append(", svcTemporalLayerCount=");
        sb.append(i);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.frameRate);
        dest.writeInt(this.temporalLayerCount);
    }
}
