package com.gardetor.voice.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gardetor.voice.R;

import image.ImageLoader;

import util.ContextUtils;

/**
 * Image loader backed by Glide. Each load method returns early on an invalid context, leaving the
 * ImageView as it was.
 */
public class GlideEngine implements ImageLoader {

    public GlideEngine() {
    }

    public static GlideEngine getInstance() {
        return GlideEngine.InstanceHolder.instance;
    }

    /**
     * The holder creates the instance on the first getInstance call, relying on the JVM's class
     * initialisation. The public constructor still allows other instances.
     */
    public static final class InstanceHolder {

        static final GlideEngine instance = new GlideEngine();
    }

    @Override
    public void loadImage(Context appContext, String url, ImageView imageView) {
        if (!ContextUtils.isValid(appContext)) {
            return;
        }
        Glide.E(appContext)
                .load(url)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context appContext) {
        // Unlike the load methods, pause and resume skip the context check.
        Glide.E(appContext).R();
    }

    @Override
    public void resumeRequests(Context appContext) {
        Glide.E(appContext).T();
    }

    @Override
    public void loadRoundedImage(Context appContext, String url, ImageView imageView) {
        if (!ContextUtils.isValid(appContext)) {
            return;
        }
        Glide.E(appContext)
                .u()
                .load(url)
                .v0(180, 180)
                .F0(0.5f)
                .O0(new t7.m_2(), new t7.k0_2(8))
                .w0(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context appContext, String url, ImageView imageView) {
        if (!ContextUtils.isValid(appContext)) {
            return;
        }
        Glide.E(appContext)
                .load(url)
                .v0(200, 200)
                .h()
                .w0(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadSizedImage(Context appContext, ImageView imageView, String path, int width, int height) {
        if (!ContextUtils.isValid(appContext)) {
            return;
        }
        Glide.E(appContext)
                .load(path)
                .v0(width, height)
                .into(imageView);
    }

}
