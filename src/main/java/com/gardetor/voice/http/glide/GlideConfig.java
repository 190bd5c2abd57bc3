/*
 * Configures Glide for the whole app. applyOptions prepares a "glide" folder under the app cache
 * directory for a 500 MiB disk cache. It also sizes the memory cache and bitmap pool at 1.2 times
 * Glide's computed defaults, and sets default placeholder and error drawables. registerComponents
 * sends every GlideUrl load through the OkHttp client from HttpSetup, and manifest parsing is
 * turned off.
 */
package com.gardetor.voice.http.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.gardetor.voice.R;

import com.bumptech.glide.annotation.GlideModule;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import com.bumptech.glide.load.model.GlideUrl;

import androidx.annotation.NonNull;

@GlideModule
public final class GlideConfig extends com.bumptech.glide.module.AppGlideModule {

    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an int.
     */
    public static final int diskCacheSize = 500 * 1024 * 1024;

    public static DiskCache getDiskCache(File diskCacheFolder) {
        return createDiskCache(diskCacheFolder);
    }

    public static DiskCache createDiskCache(File cacheFolder) {
        return DiskLruCacheWrapper.create(cacheFolder, diskCacheSize);
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // A plain file with this name would block the directory, so it is deleted and the
        // directory is recreated before Glide uses it.
        File diskCacheFolder = new File(context.getCacheDir(), "glide");
        // 同名的普通文件会挡住缓存目录，先删除
        if (diskCacheFolder.exists() && diskCacheFolder.isFile()) {
            diskCacheFolder.delete();
        }
        if (!diskCacheFolder.exists()) {
            diskCacheFolder.mkdirs();
        }
        // The lambda is the disk cache factory, so the cache is created from this folder only when
        // Glide first asks for it.
        builder.setDiskCache(() -> createDiskCache(diskCacheFolder));
        MemorySizeCalculator.Builder builder1 = new MemorySizeCalculator.Builder(context);
        MemorySizeCalculator calculator = builder1.build();
        int refClass = calculator.getMemoryCacheSize();
        int arrayPool = calculator.getBitmapPoolSize();
        // If the calculator gives a 20 MB memory cache, 24 MB is used; the int cast drops any
        // fraction.
        double multiplier = 1.2;
        builder.setMemoryCache(new LruResourceCache((int) (multiplier * refClass)));
        builder.setBitmapPool(new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool((int) (multiplier * arrayPool)));
        builder.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.image_loading_ic).error(R.drawable.image_error_ic));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops the loaders already registered for GlideUrl to InputStream, so this
        // factory handles every URL stream load.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(network.HttpSetup.getInstance().getClient()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // With false, Glide ignores modules declared in the manifest and applies only this
        // annotated module.
        return false;
    }
}
