package com.gardetor.voice.http.glide;

import cj.f_2;

import j7.i_2;

import java.io.InputStream;

import okhttp3.Call;

import q7.g_2;
import q7.n_2;
import q7.o_2;
import q7.r_2;

import x.p0_2;

public final class OkHttpUrlLoader implements n_2<g_2, InputStream> {

    public static class Factory implements o_2<g_2, InputStream> {

        public final Call.Factory client;

        public Factory(@p0_2 Call.Factory client) {
            this.client = client;
        }

        @Override
        @p0_2
        public n_2<g_2, InputStream> a(@p0_2 r_2 multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void b() { }
    }

    public final Call.Factory client;

    public OkHttpUrlLoader(@p0_2 Call.Factory client) {
        this.client = client;
    }

    @Override
    public a_2<InputStream> b(@p0_2 g_2 model, int width, int height, @p0_2 i_2 options) {
        return new a_2<>(model, new f_2(client, model));
    }

    @Override
    public boolean a(@p0_2 g_2 model) {
        return true;
    }
}
