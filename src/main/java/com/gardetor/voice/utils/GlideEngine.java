/*
 * Loads images for the picture-selector library's image engine interface through Glide. A shared
 * instance is created on the first getInstance through a holder class. The four load methods do
 * nothing when ContextUtils.isValid rejects the context, and they differ in decode size, cropping
 * and placeholder. The pause and resume methods forward to Glide without that check.
 */
package com.gardetor.voice.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gardetor.voice.R;

import com.luck.picture.lib.engine.ImageEngine;

import util.ContextUtils;

public class GlideEngine implements ImageEngine {

    /**
     * The constructor is public, so instances other than the shared one can be created.
     */
    public GlideEngine() {
    }

    public static GlideEngine getInstance() {
        return GlideEngine.InstanceHolder.instance;
    }

    /**
     * JVM class initialization builds the instance on first access to the holder and guarantees it
     * is built once across threads.
     */
    public static final class InstanceHolder {

        static final GlideEngine instance = new GlideEngine();
    }

    @Override
    public void loadImage(Context appContext, String url, ImageView imageView) {
        if (!ContextUtils.isValid(appContext)) {
            return;
        }
        Glide.with(appContext)
                .load(url)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context appContext) {
        // Unlike the load methods, this and resumeRequests do not check the context first.
        Glide.with(appContext).pauseRequests();
    }

    @Override
    public void resumeRequests(Context appContext) {
        Glide.with(appContext).resumeRequests();
    }

    @Override
    public void loadAlbumCover(Context appContext, String url, ImageView imageView) {
        if (!ContextUtils.isValid(appContext)) {
            return;
        }
        // Decodes a bitmap at 180×180 scaled by 0.5, roughly 90×90. It is center-cropped, then
        // given rounded corners of radius 8 px, with a placeholder shown while it loads.
        Glide.with(appContext)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context appContext, String url, ImageView imageView) {
        if (!ContextUtils.isValid(appContext)) {
            return;
        }
        // The grid thumbnail is decoded at 200×200 and center-cropped, with the same placeholder
        // as album covers.
        Glide.with(appContext)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImage(Context appContext, ImageView imageView, String path, int width, int height) {
        if (!ContextUtils.isValid(appContext)) {
            return;
        }
        // The decode size comes from the caller, with no cropping or placeholder.
        Glide.with(appContext)
                .load(path)
                .override(width, height)
                .into(imageView);
    }

}
