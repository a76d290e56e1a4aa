package com.miririx.api.publicv2.models;

import android.text.TextUtils;

import com.miririx.api.common.models.MediaUpload;

import java.util.Objects;

/**
 * Object to represent an image being uploaded.
 */
public class ImageUpload extends MediaUpload {

    public ImageUploadMetadata metadata;

    public ImageUpload() {
        this(null, 0);
    }

    /**
     * metadata is always non-null after construction. It is a public field, though, so the getters
     * below still check for null.
     */
    public ImageUpload(String existingId, long localId) {
        super(existingId, localId);
        this.metadata = new ImageUploadMetadata();
    }

    /**
     * Gets the ID.  For {@code ImageUpload}'s by ID, we look first for the local ID.  If none is found (identified
     * with a non-positive value) then we'll look for a server ID to be either a numeric value or a numeric value
     * with a single leading letter.
     *
     * @return The ID value of the corresponding {@code ImageUpload}.  If there is no local ID and the server ID value
     * is not a valid digit value OR a numeric value with a leading letter, we return a value of {@code '-1'}.
     */
    @Override
    public long getId() {
        // A positive local ID wins. Zero or a negative value falls through to the server ID.
        if (getLocalId() > 0) {
            return getLocalId();
        } else if (metadata == null || TextUtils.isEmpty(metadata.getId())) {
            return -1;
        }

        // May still be -1 when the server ID is not purely digits after the optional letter.
        return getServerIdLong();
    }

    /**
     * Gets the ID returned from the server or {@code '-1'} in the event that no ID was returned.
     *
     * @return The server assigned ID
     */
    public String getServerIdString() {
        // Returns the string "-1" when metadata or its ID is missing or empty.
        return metadata == null || TextUtils.isEmpty(metadata.getId()) ? String.valueOf(-1) : metadata.getId();
    }

    /**
     * Gets the ID value returned from the server.
     *
     * @return A {@code long} value corresponding to the media ID or if the {@code ImageUpload}'s do not have a server
     * ID value, we return a value of {@code '-1'}.
     */
    public long getServerIdLong() {
        if (metadata == null || TextUtils.isEmpty(metadata.getId())) {
            return -1;
        }

        // strip a single leading letter before parsing the remaining digits
        final String id = metadata.getId();
        // "A123" becomes "123" and parses to 123. "123" is parsed as is. "AB12" leaves "B12",
        // which is not all digits, so -1. "A" leaves "", which gives -1.
        String asDigits = Character.isLetter(id.charAt(0)) ? id.substring(1) : id;

        return TextUtils.isEmpty(asDigits)
                ? -1
                : TextUtils.isDigitsOnly(asDigits) ? Long.parseLong(asDigits) : -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ImageUpload that = (ImageUpload) o;
        return Objects.equals(metadata, that.metadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), metadata);
    }
}
