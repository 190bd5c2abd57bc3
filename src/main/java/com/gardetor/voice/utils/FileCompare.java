/*
 * Orders MediaInfo items newest first by comparing their getTime values in reverse.
 */
package com.gardetor.voice.utils;

import com.gardetor.voice.data.MediaInfo;

import java.util.Comparator;

public class FileCompare implements Comparator<MediaInfo> {
    @Override
    public int compare(MediaInfo o1, MediaInfo o2) {
        return Long.compare(o2.getTime(),o1.getTime());
 }

    public FileCompare() {}

    public FileCompare(int i) {}
}
