/*
 * Holds six read-only counters, pairing yet and max counts with oaid and kovely variants, each
 * exposed through a plain getter. No setter or constructor assigns the fields, so within Java they
 * stay 0 unless set by reflection, and toString prints all six.
 */
package com.gardetor.voice.http.api.ai;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class AiCount {

    private int yet_num;
    private int max_num;
    private int oaid_yet_num;
    private int kovely_yet_num;
    private int kovely_max_num;
    private int kovely_oaid_yet_num;

    public int getYetNum() {
        return yet_num;
    }

    public int getMaxNum() {
        return max_num;
    }

    public int getOaidYetNum() {
        return oaid_yet_num;
    }

    public int getKovelyYetNum() {
        return kovely_yet_num;
    }

    public int getKovelyMaxNum() {
        return kovely_max_num;
    }

    public int getKovelyOaidYetNum() {
        return kovely_oaid_yet_num;
    }

    @NonNull
    @Override
    public String toString() {
        return "AiCount{" +
                "yet_num=" + yet_num +
                ", max_num=" + max_num +
                ", oaid_yet_num=" + oaid_yet_num +
                ", kovely_yet_num=" + kovely_yet_num +
                ", kovely_max_num=" + kovely_max_num +
                ", kovely_oaid_yet_num=" + kovely_oaid_yet_num +
                '}';
    }
}
