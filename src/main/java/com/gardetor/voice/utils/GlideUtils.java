/*
 * Static helpers that load images into an ImageView with Glide, each returning early when a
 * required argument is null. Most of them accept either a full URL or a relative path, and prepend
 * OSS_URLS to the relative path. OSS_URLS is a mutable static field, so a change to it affects
 * every later call. Each helper shows a transparent placeholder while loading. They differ in the
 * transform they apply (rounded corners, centre crop, or both) and in the transition: no
 * animation, or a cross-fade. Corner radii are given in dp and converted to pixels with
 * ConvertUtils.dp2px.
 */
package com.gardetor.voice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.gardetor.voice.R;

import java.io.File;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class GlideUtils {
    // Base URL prepended to image paths that do not start with "http"
    public static String OSS_URLS = "http://media-cdn.example/";
    /**
     * Loads a drawable resource with all four corners rounded by the given dp radius. A resourceId
     * of 0 is treated like a missing argument and nothing is loaded.
     */
    public static void loadResourceRounded(Context context, int resourceId, ImageView imageView, int cornerRadius) {
        // The non-short-circuit | evaluates all three tests, which is harmless here because none
        // of them dereferences anything.
        if (context == null | imageView == null | resourceId == 0) return;

        CornerTransform transform = new CornerTransform(context, ConvertUtils.dp2px(cornerRadius));
        transform.setCornerFlags(true, true, true, true);
        Glide.with(context)
                .load(resourceId)
                .apply(new RequestOptions()
                        .placeholder(R.color.transparent)
                        .transform(transform)
                        .dontAnimate()
                )
                .into(imageView);

    }
    public static void loadRoundImage(Context context, String url, ImageView imageView, int cornerRadius) {
        if (context == null | url == null | imageView == null) return;
        int px = ConvertUtils.dp2px(cornerRadius);
        Glide.with(context)
                .asDrawable()
                .load(url.startsWith("http") ? url : OSS_URLS+ url)
                .apply(new RequestOptions()
                        .placeholder(R.color.transparent)
                        .transform(new CenterCrop(), new RoundedCornersTransformation(px))
                )
                .into(imageView);
    }

    public static void loadImage(Context applicationContext, String urls, ImageView imageView) {
        if (applicationContext == null || imageView == null || urls == null) {
            return;
        }
        // dontAnimate is set on the request builder after the options, so the image replaces the
        // placeholder without any transition.
        Glide.with(applicationContext).load(urls.startsWith("http") ? urls : OSS_URLS + urls).apply(new RequestOptions().placeholder(R.color.transparent)).dontAnimate().into(imageView);
    }

    /**
     * seizes is the cross-fade duration in milliseconds. Relative paths get the OSS_URLS prefix,
     * as in the other URL helpers.
     */
    public static void loadOssImageTransformed(Context context,String url, ImageView imageView,int seizes){
        if (context == null | imageView == null | url == null) return;
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(seizes);
        // With cross-fading enabled, the placeholder fades out while the image fades in, rather
        // than staying underneath it.
        builder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory options = builder.build();
        Glide.with(context).load(url.startsWith("http") ? url : OSS_URLS+ url)
                .apply(new RequestOptions().placeholder(R.color.transparent))
                .transition(DrawableTransitionOptions.withCrossFade(options))
                .into(imageView);
    }

    /**
     * Same cross-fade load as loadOssImageTransformed, except the url is passed to Glide
     * unchanged, so a relative path is not prefixed with OSS_URLS.
     */
    public static void loadImageTransformed(Context context,String url, ImageView imageView,int seizes){
        if (context == null | imageView == null | url == null) return;
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(seizes);
        builder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory options = builder.build();
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.color.transparent))
                .transition(DrawableTransitionOptions.withCrossFade(options))
                .into(imageView);
    }

    /**
     * No OSS prefix is added here either. crope goes to the option builder and isSize to the RoundedCorners
     * transform.
     */
    public static void loadImageWithCrop(Context context, String url, ImageView imageView, int isSize, int crope) {
        if (context == null | imageView == null | url == null) return;

        // crope is the fade length in milliseconds, and isSize is a corner radius in dp that is
        // converted to pixels below.
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(crope);
        builder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory options = builder.build();
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.color.transparent))
                .transition(DrawableTransitionOptions.withCrossFade(options))
                .transform(new RoundedCorners(ConvertUtils.dp2px(isSize)))
                .into(imageView);
    }

    /**
     * Works like loadResourceRounded, but takes a URL or relative path instead of a resource id,
     * and skips the load animation.
     */
    public static void loadOssRoundedImage(Context context, String url, ImageView imageView, int cornerRadius){
        if (context == null | imageView == null | url == null) return;

        CornerTransform transform = new CornerTransform(context, ConvertUtils.dp2px(cornerRadius));
        transform.setCornerFlags(true, true, true, true);
        Glide.with(context).load(url.startsWith("http") ? url : OSS_URLS+url).apply(new RequestOptions().placeholder(R.color.transparent)
                .transform(transform).dontAnimate()).into(imageView);
    }

    /**
     * A copy of the view's current drawable serves as the placeholder, so the old image stays visible until
     * the new one arrives. The request uses the application context, so it is not tied to the
     * calling screen's lifecycle.
     */
    public static void loadImageWithPlaceholder(Context applicationContext, String url, ImageView imageView,int radisu) {
        if (applicationContext == null | url == null | imageView ==null) return;

        Glide.with(applicationContext.getApplicationContext())
                .load(url.startsWith("http") ? url : OSS_URLS+url)
                .apply(new RequestOptions()
                        .placeholder(copyCurrentDrawable(imageView))
                        .transform(new RoundedCorners(ConvertUtils.dp2px(radisu)))
                        .dontAnimate()
                )
                .into(imageView);
    }

    /**
     * Builds the placeholder from whatever the view currently shows. A bitmap drawable is copied
     * into a new immutable bitmap, so the placeholder does not share the bitmap held by the view's
     * previous request. Other drawable types are returned as they are. A null drawable, a missing
     * bitmap or a recycled bitmap gives null, and then no placeholder is shown.
     */
    private static Drawable copyCurrentDrawable(ImageView imageView) {
        Drawable current = imageView.getDrawable();
        if (current instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) current).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) return null;
            // getConfig can return null for bitmaps whose format has no public Config, so
            // ARGB_8888 is used in that case to make copy() possible.
            Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
            Bitmap copy = bitmap.copy(config, false);
            // copy() returns null when the copy cannot be made, and that case also yields no
            // placeholder.
            return copy == null ? null : new BitmapDrawable(imageView.getResources(), copy);
        }
        return current;
    }

    /**
     * Draws a solid colour as an image with rounded corners, so a colour swatch gets the same
     * corner radius as the loaded pictures. Unlike the other helpers, it does no null checks
     * before calling Glide.
     */
    public static void loadColorPlaceholderImage(Context context, int color, ImageView imageView,int radius) {
       Glide.with(context).load(new ColorDrawable(color)).apply(new RequestOptions()
               .placeholder(R.color.transparent)
               .transform(new RoundedCorners(ConvertUtils.dp2px(radius)))
               .dontAnimate()).into(imageView);
    }

    public static void loadLocalOrUrlImage(Context context, String url, ImageView imageView,int radius) {
        if (context == null | imageView == null | url == null) return;

        int px = ConvertUtils.dp2px(radius);
        // Paths without an "http" prefix are treated as local files
        Glide.with(context)
                .asBitmap()
                .load(url.startsWith("http") ? url : Uri.fromFile(new File(url)))
                .apply(new RequestOptions()
                        .placeholder(R.color.transparent)
                        .frame(0L)
                        .transform(new CenterCrop(), new RoundedCornersTransformation(px))
                )
                .into(imageView);

    }
}
