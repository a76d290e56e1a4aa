/*
 * Glide bitmap transformation that delegates to TransformationUtils.centerInside to fit the bitmap
 * within the requested size. Every instance behaves the same: equals matches any CenterInside,
 * hashCode is constant, and the disk cache key gets the same ID bytes, so cached results are
 * shared across instances.
 */
package app.core;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterInside extends BitmapTransformation {
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.CenterInside";
    /**
     * Encoded once with Glide's key charset, so every cache key update writes identical bytes.
     */
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public CenterInside() { }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterInside;
    }

    @Override
    public int hashCode() {
        // A fixed value keeps hashCode consistent with equals, since all instances are equal.
        return -670243078;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
