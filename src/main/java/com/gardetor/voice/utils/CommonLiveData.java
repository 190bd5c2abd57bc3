package com.gardetor.voice.utils;

import androidx.lifecycle.MutableLiveData;

import com.gardetor.voice.http.api.config.CommonConfigApi;

/**
 * Process-wide holder of the common section of the latest config.
 */
public class CommonLiveData extends MutableLiveData<CommonConfigApi.Common> {

    public static CommonLiveData getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final CommonLiveData INSTANCE = new CommonLiveData();
    }
}
