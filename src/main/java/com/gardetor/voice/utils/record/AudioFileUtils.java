/*
 * Builds file paths for recordings under the app's external files folder "aiMusicVoice", with one
 * folder each for PCM, WAV and converted MP3 output. Each path getter checks the name and storage
 * state, adds the extension if it is missing, and creates the folder before returning the path.
 * The list methods return what is in the PCM or WAV folder. Sizes can be formatted into B/KB/MB
 * strings for display.
 */
package com.gardetor.voice.utils.record;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioFileUtils {
    /**
     * Resolved once, when the class loads; every base folder below is built from this string.
     */
    private static final String rootPath = Utils.getApp().getExternalFilesDir("aiMusicVoice") + "/";

    /**
     * pcm 音频存放目录
     */
    public static final String AUDIO_PCM_BASE_PATH = rootPath + "pcm/";

    /**
     * wav 音频存放目录
     */
    public static final String AUDIO_WAV_BASE_PATH = rootPath + "wav/";

    /**
     * changer mp3 音频存放目录
     */
    public static final String AUDIO_MP3_BASE_PATH = rootPath + "changer/";

    /**
     * 格式化单位
     */
    public static String formatFileSize(Long size) {
        String fileSizeString;
        // Integer division drops the fraction, so 1536 gives "1KB" and 1572864 (1.5 MB) gives
        // "1MB".
        if (size >= 1024 * 1024) {
            fileSizeString = (size / (1024 * 1024)) + "MB";
        } else if (size >= 1024) {
            fileSizeString = (size / 1024) + "KB";
        } else {
            fileSizeString = size + "B";
        }
        return fileSizeString;
    }

    /**
     * 获取录音 mp3 文件路径
     */
    public static String getMp3FilePath(String fileName) {
        if (fileName == null) {
            throw new NullPointerException("fileName can't be null");
        }
        if (!isSdCardMounted()) {
            throw new IllegalStateException("sd card no found");
        }
        // The check is case-sensitive, so "take1" becomes "take1.mp3" but "take1.MP3" becomes
        // "take1.MP3.mp3".
        if (!fileName.endsWith(".mp3")) {
            fileName += ".mp3";
        }

        String parentPath = AUDIO_MP3_BASE_PATH;
        // The folder is created before the path is returned, so a caller can open the file for
        // writing right away.
        FileUtils.createOrExistsDir(parentPath);

        return parentPath + fileName;
    }

    /**
     * 获取录音 pcm 文件路径
     */
    public static String getPcmFilePath(String fileName) {
        // Unlike the MP3 and WAV getters, this one also rejects an empty name, and it does so with
        // a NullPointerException.
        if (TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("fileName isEmpty");
        }
        if (!isSdCardMounted()) {
            throw new IllegalStateException("sd card no found");
        }

        if (!fileName.endsWith(".pcm")) {
            fileName = fileName.concat(".pcm");
        }

        String parentPath = AUDIO_PCM_BASE_PATH;
        FileUtils.createOrExistsDir(parentPath);

        return parentPath + fileName;
    }

    /**
     * 获取 pcm 音频目录下的文件
     */
    public static List<File> listPcmFiles() {
        List<File> files = new ArrayList<>();
        File baseFile = new File(AUDIO_PCM_BASE_PATH);
        if (baseFile.exists()) {
            File[] listFiles = baseFile.listFiles();
            // listFiles gives null when the path is not a folder or cannot be read; both cases
            // return an empty list.
            if (listFiles == null || listFiles.length == 0) {
                return files;
            }

            // All entries are returned as found: they are not filtered by extension, subfolders
            // are included and the order is not set.
            Collections.addAll(files, listFiles);
        }
        return files;
    }

    /**
     * 获取录音 wav 文件路径
     */
    public static String getWavFilePath(String fileName) {
        if (fileName == null) {
            throw new NullPointerException("fileName can't be null");
        }
        if (!isSdCardMounted()) {
            throw new IllegalStateException("sd card no found");
        }

        if (!fileName.endsWith(".wav")) {
            fileName = fileName.concat(".wav");
        }

        String parentPath = AUDIO_WAV_BASE_PATH;
        FileUtils.createOrExistsDir(parentPath);

        return parentPath + fileName;
    }

    /**
     * 获取 wav 音频目录下的文件
     */
    public static List<File> listWavFiles() {
        List<File> files = new ArrayList<>();
        File baseFile = new File(AUDIO_WAV_BASE_PATH);
        if (baseFile.exists()) {
            File[] listFiles = baseFile.listFiles();
            if (listFiles == null || listFiles.length == 0) {
                return files;
            }

            Collections.addAll(files, listFiles);
        }
        return files;
    }

    /**
     * SD 卡是否可用
     */
    public static boolean isSdCardMounted() {
        // Only a read-write mount counts; a read-only mount returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
