/*
 * Immutable picture metadata entry. parse reads its fields in a fixed order from a picture block,
 * while the parcel constructor and writeToParcel both use a second order that they share. equals
 * and hashCode cover all eight fields and compare the picture bytes by content.
 * populateMediaMetadata passes only the picture bytes and the picture type to the builder.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A picture metadata entry.
 */
public final class PictureMetadata implements Metadata.Entry {

    /**
     * Reads the picture type, a length-prefixed MIME type, a length-prefixed description, then
     * width, height, depth and color count, then a data length followed by that many bytes. Each
     * length is the value read just before the field it sizes, so a data length of 3 copies the
     * next 3 bytes.
     */
    public static PictureMetadata parse(ParsableByteArray pictureBlock) {
        int pictureType = pictureBlock.n();
        String mimeType =
                pictureBlock.readString(pictureBlock.n(), Charsets.a);
        String description = pictureBlock.A(pictureBlock.n());
        int width = pictureBlock.n();
        int height = pictureBlock.n();
        int depth = pictureBlock.n();
        int colors = pictureBlock.n();
        int pictureDataLength = pictureBlock.n();
        // If the data length is read as negative, this allocation throws
        // NegativeArraySizeException.
        byte[] pictureData = new byte[pictureDataLength];
        pictureBlock.readBytes(pictureData, 0, pictureDataLength);
        return new PictureMetadata(
                pictureType, mimeType, description, width, height, depth, colors, pictureData);
    }

    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colorCount;
    public final byte[] pictureData;

    /**
     * Creates a new picture metadata instance.
     *
     * @param pictureType The type of the picture.
     * @param mimeType The MIME type of the picture.
     * @param description A description of the picture.
     * @param width The width of the picture.
     * @param height The height of the picture.
     * @param depth The color depth of the picture.
     * @param colors The color count of the picture.
     * @param pictureData The encoded picture data.
     */
    public PictureMetadata(
            int pictureType,
            String mimeType,
            String description,
            int width,
            int height,
            int depth,
            int colors,
            byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colorCount = colors;
        this.pictureData = pictureData;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one of the two
     * means changing the other to match.
     */
    public PictureMetadata(Parcel in) {
        this.pictureType = in.readInt();
        this.mimeType = (String) NullUtil.castNonNull(in.readString());
        this.description = (String) NullUtil.castNonNull(in.readString());
        this.width = in.readInt();
        this.height = in.readInt();
        this.depth = in.readInt();
        this.colorCount = in.readInt();
        this.pictureData = (byte[]) NullUtil.castNonNull(in.createByteArray());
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
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PictureMetadata other = (PictureMetadata) obj;
        // Picture bytes are compared with Arrays.equals, so two entries parsed from identical
        // blocks are equal even though they hold different arrays.
        return pictureType == other.pictureType
                && mimeType.equals(other.mimeType)
                && description.equals(other.description)
                && width == other.width
                && height == other.height
                && depth == other.depth
                && colorCount == other.colorCount
                && Arrays.equals(pictureData, other.pictureData);
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields as equals with the 17/31 scheme and hashes the bytes by
        // content, so entries that are equal always get the same hash.
        int result = 17;
        result = 31 * result + pictureType;
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + depth;
        result = 31 * result + colorCount;
        result = 31 * result + Arrays.hashCode(pictureData);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the MIME type and description; the size, depth, colors and picture bytes are
        // left out.
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

    // Metadata.Entry implementation.

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        // Passes only the picture bytes and the picture type; the MIME type, description and
        // dimensions do not reach the builder.
        builder.H(pictureData, pictureType);
    }

    // Parcelable implementation.

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order the parcel constructor reads them back: type, two
        // strings, four ints, then the bytes.
        dest.writeInt(pictureType);
        dest.writeString(mimeType);
        dest.writeString(description);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(depth);
        dest.writeInt(colorCount);
        dest.writeByteArray(pictureData);
    }

    public static final Parcelable.Creator<PictureMetadata> CREATOR =
            new Parcelable.Creator<PictureMetadata>() {
                @Override
                public PictureMetadata createFromParcel(Parcel in) {
                    // Rebuilds the entry through the parcel constructor, which reads the fields
                    // back in the order they were written.
                    return new PictureMetadata(in);
                }

                @Override
                public PictureMetadata[] newArray(int size) {
                    return new PictureMetadata[size];
                }
            };
}
