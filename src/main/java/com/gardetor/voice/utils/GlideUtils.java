package com.gardetor.voice.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gardetor.voice.R;

import java.io.File;

import t7.k0_2;
import t7.m_2;

public class GlideUtils {
    // Base URL prepended to image paths that do not start with "http"
    public static String OSS_URLS = "http://media-cdn.example/";
    public static void loadResourceRounded(Context context, int resourceId, ImageView imageView, int cornerRadius) {
        // A resourceId of 0 counts as no image, and the view is left unchanged.
        if (context == null | imageView == null | resourceId == 0) return;

        CornerTransform transform = new CornerTransform(context, com.blankj.utilcode.util.z_2.w(cornerRadius));
        // All four corners are rounded.
        transform.setCornerFlags(true, true, true, true);
        Glide.with(context)
                .o(resourceId)
                .f(new cj.c_2()
                        .q2(R.color.transparent)
                        .J0(transform)
                        .H1()
                )
                .k1(imageView);

    }
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int cornerRadius) {
        // Null inputs return early without touching the view, so any earlier image stays shown.
        if (context == null | url == null | imageView == null) return;
        int px = com.blankj.utilcode.util.z_2.w(cornerRadius);
        Glide.with(context)
                .x()
                .q(url.startsWith("http") ? url : OSS_URLS+ url)
                .f(new cj.c_2()
                        .q2(R.color.transparent)
                        .I2(new m_2(0), new RoundedCornersTransformation(px))
                )
                .k1(imageView);
    }

    public static void loadImage(Context applicationContext, String urls, ImageView imageView) {
        if (applicationContext == null || imageView == null || urls == null) {
            return;
        }
        Glide.with(applicationContext).q(urls.startsWith("http") ? urls : OSS_URLS + urls).f(new cj.c_2().q2(R.color.transparent)).s().k1(imageView);
    }

    public static void loadOssImageTransformed(Context context,String url, ImageView imageView,int seizes){
        if (context == null | imageView == null | url == null) return;
        e8.c_2.a_2 builder = new e8.c_2.a_2(seizes);
        builder.b = true;
        e8.c_2 options = builder.a();
        Glide.with(context).q(url.startsWith("http") ? url : OSS_URLS+ url)
                .f(new cj.c_2().q2(R.color.transparent))
                .G1(v7.c_2.l(options))
                .k1(imageView);
    }

    /**
     * Unlike loadOssImageTransformed, the url is used as given, so it must already be a full
     * address.
     */
    public static void loadImageTransformed(Context context,String url, ImageView imageView,int seizes){
        if (context == null | imageView == null | url == null) return;
        e8.c_2.a_2 builder = new e8.c_2.a_2(seizes);
        builder.b = true;
        e8.c_2 options = builder.a();
        Glide.with(context).q(url)
                .f(new cj.c_2().q2(R.color.transparent))
                .G1(v7.c_2.l(options))
                .k1(imageView);
    }

    /**
     * No OSS prefix is added here either. crope goes to the option builder and isSize to the k0_2
     * transform.
     */
    public static void loadImageWithCrop(Context context, String url, ImageView imageView, int isSize, int crope) {
        if (context == null | imageView == null | url == null) return;

        e8.c_2.a_2 builder = new e8.c_2.a_2(crope);
        builder.b = true;
        e8.c_2 options = builder.a();
        Glide.with(context).q(url)
                .f(new cj.c_2().q2(R.color.transparent))
                .G1(v7.c_2.l(options))
                .J0(new k0_2(com.blankj.utilcode.util.z_2.w(isSize)))
                .k1(imageView);
    }

    public static void loadOssRoundedImage(Context context, String url, ImageView imageView, int cornerRadius){
        if (context == null | imageView == null | url == null) return;

        CornerTransform transform = new CornerTransform(context, com.blankj.utilcode.util.z_2.w(cornerRadius));
        transform.setCornerFlags(true, true, true, true);
        Glide.with(context).q(url.startsWith("http") ? url : OSS_URLS+url).f(new cj.c_2().q2(R.color.transparent)
                .J0(transform).H1()).k1(imageView);
    }

    /**
     * The view's current drawable serves as the placeholder, so the old image stays visible until
     * the new one arrives. The request uses the application context, so it is not tied to the
     * calling screen's lifecycle.
     */
    public static void loadImageWithPlaceholder(Context applicationContext, String url, ImageView imageView,int radisu) {
        if (applicationContext == null | url == null | imageView ==null) return;

        Glide.with(applicationContext.getApplicationContext())
                .q(url.startsWith("http") ? url : OSS_URLS+url)
                .f(new cj.c_2()
                        .r2(imageView.getDrawable())
                        .J0(new k0_2(com.blankj.utilcode.util.z_2.w(radisu)))
                        .H1()
                )
                .k1(imageView);
    }

    public static void loadColorPlaceholderImage(Context context, int color, ImageView imageView,int radius) {
       Glide.with(context).e(new ColorDrawable(color)).f(new cj.c_2()
               .q2(R.color.transparent)
               .J0(new k0_2(com.blankj.utilcode.util.z_2.w(radius)))
               .H1()).k1(imageView);
    }

    public static void loadLocalOrUrlImage(Context context, String url, ImageView imageView,int radius) {
        if (context == null | imageView == null | url == null) return;

        int px = com.blankj.utilcode.util.z_2.w(radius);
        // Paths without an "http" prefix are treated as local files
        Glide.with(context)
                .u()
                .m(url.startsWith("http") ? url : Uri.fromFile(new File(url)))
                .f(new cj.c_2()
                        .q2(R.color.transparent)
                        .Z1(0L)
                        .I2(new m_2(0), new RoundedCornersTransformation(px))
                )
                .k1(imageView);

    }
}
