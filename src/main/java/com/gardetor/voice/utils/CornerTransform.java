/*
 * A Glide bitmap transformation whose transform turns each corner flag into either the radius or
 * zero before handing the four values to TransformationUtils.roundedCorners. equals, hashCode and
 * updateDiskCacheKey all fold in the radius and all four flags, so Glide's memory and disk caches
 * keep differently rounded results apart. Because the flags are mutable and part of that identity,
 * calling setCornerFlags after the object has gone into a request changes its hash and cache key.
 */
package com.gardetor.voice.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the chosen corners of a bitmap with one radius in pixels; corners left out stay square.
 * Until setCornerFlags is called no corner is rounded.
 */
public class CornerTransform extends BitmapTransformation {
    /**
     * Mixed into both the hash and the disk key, so another transformation with the same numbers
     * cannot share a cache entry with this one.
     */
    private static final String ID = "com.gardetor.voice.utils.CornerTransform";

    private final float radius;
    private boolean leftTop;
    private boolean rightTop;
    private boolean leftBottom;
    private boolean rightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setCornerFlags(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // roundedCorners takes top-left, top-right, bottom-right, bottom-left, which is why
        // leftBottom comes last. For example, radius 12 with only the two top flags set gives 12,
        // 12, 0, 0.
        return TransformationUtils.roundedCorners(pool, toTransform,
                leftTop ? radius : 0f, rightTop ? radius : 0f, rightBottom ? radius : 0f, leftBottom ? radius : 0f);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        // Compares the same five values that hashCode and the disk key use, so equal objects
        // always hash alike.
        return radius == other.radius && leftTop == other.leftTop && rightTop == other.rightTop
                && leftBottom == other.leftBottom && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        // The flags fill the low bits 8, 4, 2 and 1 above the radius term. For example, leftTop
        // plus rightBottom adds 9. Integer overflow only wraps the result.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 16
                + (leftTop ? 8 : 0) + (rightTop ? 4 : 0) + (leftBottom ? 2 : 0) + (rightBottom ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Four bytes of float plus four flag bytes exactly fill the 8-byte buffer.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius)
                .put((byte) (leftTop ? 1 : 0)).put((byte) (rightTop ? 1 : 0))
                .put((byte) (leftBottom ? 1 : 0)).put((byte) (rightBottom ? 1 : 0)).array());
    }
}
