package com.gardetor.voice.http.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.gardetor.voice.R;

import f7.c_2;

import java.io.File;
import java.io.InputStream;

import n7.e_2;
import n7.i_2;
import n7.l_2;

import q7.g_2;

import x.p0_2;

@c_2
public final class GlideConfig extends a8.a_2 {

    public static final int diskCacheSize = 500 * 1024 * 1024;

    public static n7.a_2 getDiskCache(File diskCacheFolder) {
        return createDiskCache(diskCacheFolder);
    }

    public static n7.a_2 createDiskCache(File cacheFolder) {
        return new e_2(cacheFolder, diskCacheSize);
    }

    @Override
    public void a(@p0_2 Context context, @p0_2 GlideBuilder builder) {
        File diskCacheFolder = new File(context.getCacheDir(), "glide");
        // 同名的普通文件会挡住缓存目录，先删除
        if (diskCacheFolder.exists() && diskCacheFolder.isFile()) {
            diskCacheFolder.delete();
        }
        if (!diskCacheFolder.exists()) {
            diskCacheFolder.mkdirs();
        }
        builder.i = () -> createDiskCache(diskCacheFolder);
        l_2.a_2 builder1 = new l_2.a_2(context);
        l_2 calculator = new l_2(builder1);
        int refClass = calculator.b;
        int arrayPool = calculator.a;
        double multiplier = 1.2;
        builder.f = new i_2((int) (multiplier * refClass), 0);
        builder.d = new m7.l_2((int) (multiplier * arrayPool));
        builder.g(new c8.i_2().w0(R.drawable.image_loading_ic).x(R.drawable.image_error_ic));
    }

    @Override
    public void b(@p0_2 Context context, @p0_2 Glide glide, @p0_2 Registry registry) {
        registry.y(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory(yf.a_2.f().e));
    }

    @Override
    public boolean c() {
        return false;
    }
}
