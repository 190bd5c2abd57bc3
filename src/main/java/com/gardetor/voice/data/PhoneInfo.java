package com.gardetor.voice.data;

import com.google.gson.annotations.SerializedName;

/**
 * The one-tap login SDK's pre-fetched number (JSON of its getPhoneInfo success result).
 */
public class PhoneInfo {
    /**
     * The masked phone number.
     */
    @SerializedName("number")
    private String phoneNumber;
    /**
     * Name and address of the carrier's service terms.
     */
    private String protocolName;
    private String protocolUrl;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    @Override
    public String toString() {
        return "PhoneInfo{phoneNumber='" + phoneNumber + "', protocolName='" + protocolName + "', protocolUrl='"
                + protocolUrl + "'}";
    }
}
