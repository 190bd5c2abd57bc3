package com.gardetor.voice.utils;

import androidx.lifecycle.MutableLiveData;

import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;

/**
 * Process-wide holder of the voice template last picked, shared between the voice dialogs and the home tab.
 */
public class StatusLiveData extends MutableLiveData<AiVoiceTmpApi.AiVoiceTmpData> {

    public static StatusLiveData getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final StatusLiveData INSTANCE = new StatusLiveData();
    }
}
