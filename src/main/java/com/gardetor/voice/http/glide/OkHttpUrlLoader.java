/*
 * Glide loader that turns a GlideUrl into an InputStream by running the request through an OkHttp
 * Call.Factory. The Factory keeps one client and gives it to each loader it builds. Each load then
 * gets a new OkHttpStreamFetcher that uses that client.
 */
package com.gardetor.voice.http.glide;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;

import com.bumptech.glide.load.Options;

import java.io.InputStream;

import okhttp3.Call;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import androidx.annotation.NonNull;

public final class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        public final Call.Factory client;

        public Factory(@NonNull Call.Factory client) {
            this.client = client;
        }

        @Override
        @NonNull
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() { }
    }

    public final Call.Factory client;

    public OkHttpUrlLoader(@NonNull Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl model doubles as the load's cache key.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepting every GlideUrl means Glide never falls back to another loader for this model
        // type.
        return true;
    }
}
