package com.gardetor.voice.data;

import com.blankj.utilcode.util.FileUtils;

/**
 * A local audio, video or image file found by a media query.
 */
public class MediaInfo {
    private String path;
    private String name;
    /**
     * File size in bytes.
     */
    private long size;
    /**
     * Last modification, in milliseconds.
     */
    private long time;
    /**
     * Play length in milliseconds; 0 for images.
     */
    private long duration;
    private String extension;
    /**
     * Whether this item is playing in the list; read with isPlaying(), written with setPlay().
     */
    private boolean play;
    private boolean isNew;

    public MediaInfo(String path, String name, long size, long time) {
        this(path, name, size, time, 0L);
    }

    /**
     * The extension is taken from the path.
     */
    public MediaInfo(String path, String name, long size, long time, long duration) {
        this(path, name, size, time, duration, FileUtils.getFileExtension(path), false, false);
    }

    public MediaInfo(String path, String name, long size, long time, long duration, String extension,
                     boolean play, boolean isNew) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.time = time;
        this.duration = duration;
        this.extension = extension;
        this.play = play;
        this.isNew = isNew;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getExtension() {
        return extension;
    }

    public boolean isPlaying() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public boolean isNew() {
        return isNew;
    }

    @Override
    public String toString() {
        return "MediaInfo{path='" + path + "', name='" + name + "', size=" + size + ", time=" + time
                + ", duration=" + duration + ", extension='" + extension + "'}";
    }
}
