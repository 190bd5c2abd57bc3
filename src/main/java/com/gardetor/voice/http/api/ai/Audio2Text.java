/*
 * Wraps a single read-only text value, kept intact by @Keep.
 */
package com.gardetor.voice.http.api.ai;

import androidx.annotation.Keep;

@Keep
public class Audio2Text {

    private String text;

    public String getText() {
        return text;
    }
}
