package com.gardetor.voice.data;

import com.google.gson.annotations.SerializedName;

/**
 * The one-tap login SDK's token (JSON of its loginAuth success result).
 */
public class TokenInfo {
    @SerializedName("token")
    public String tokenText;
}
