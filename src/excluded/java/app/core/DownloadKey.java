/*
 * Immutable key made of a product id, license type, width and height. Equality checks the two ints
 * first and then compares the two strings through HashUtils.equal. hashCode hashes the same four
 * fields, so equal keys hash equally and the key can be used in hash-based collections.
 */
package app.core;

public final class DownloadKey {

    public final String productId;
    public final String licenseType;
    public final int width;
    public final int height;

    public DownloadKey(String productId, String licenseType, int width, int height) {
        this.productId = productId;
        this.licenseType = licenseType;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DownloadKey)) {
            return false;
        }

        DownloadKey key = (DownloadKey) obj;
        return width == key.width && height == key.height &&
            HashUtils.equal(productId, key.productId) &&
            HashUtils.equal(licenseType, key.licenseType);
    }

    @Override
    public int hashCode() {
        return HashUtils.hash(productId, licenseType, width, height);
    }

}
