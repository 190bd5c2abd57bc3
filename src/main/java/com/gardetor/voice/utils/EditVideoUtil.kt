/*
 * Keeps shared keys, request codes and the layout of working and result directories under the
 * app's external files directory. Every path string is built once, when the companion object is
 * first initialized, from Utils.getApp().getExternalFilesDir(""). Each public property just
 * returns one of these stored strings. Many directory names end in a System.currentTimeMillis()
 * stamp, so they stay the same for one process and differ on the next run, while the rest keep the
 * same name on every run. Only strings are built here; no directory is created or deleted.
 */
package com.gardetor.voice.utils

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Has no instance members; all state lives in the companion object.
 */
class EditVideoUtil {

    companion object {

        /**
         * const vals are inlined at compile time, so reading these keys does not initialize the
         * companion or call Utils.getApp().
         */
        const val FORM_KEY = "FORM_KEY"

        const val VIDEO_PATH = "VIDEO_PATH"
        /**
         * Its value is lowercase, unlike the other keys, so readers and writers must both use this
         * constant and not retype the text.
         */
        const val SAVED_VIDEO_PATH = "saved_video_path"
        const val PREVIEW_IMAGES_DIR = "PREVIEW_IMAGES_DIR"

        const val VIDEO_2_IMAGES_PREFIX = "video2Images"
        const val PREVIEW_IMAGE_PREFIX = "previewImages"
        /**
         * The six request codes are distinct, 11 through 16.
         */
        const val GET_VIDEO_TO_VIDEO_COMPRESS_REQUEST_CODE = 11
        const val GET_VIDEO_TO_ADD_WATERMARK_REQUEST_CODE = 12
        const val GET_VIDEO_TO_TIME_CROP_REQUEST_CODE = 13
        const val GET_VIDEO_TO_CHANGE_SPEED_REQUEST_CODE = 14
        const val GET_VIDEO_TO_REMOVE_WATER_MARK_REQUEST_CODE = 15
        const val GET_VIDEO_TO_SIZE_CROP_REQUEST_CODE = 16

        /**
         * The leading "" makes this String concatenation on a nullable File, so if
         * getExternalFilesDir returns null the path starts with the text "null". With a files dir
         * E, this gives E/FFmpegTempDir, the parent of most paths below.
         */
        private val FFMPEG_TEMP_FILE_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir"

        /**
         * The timestamp is read once at initialization, e.g.
         * E/FFmpegTempDir/ChangeSpeedRateDir_1000, so every change-speed run in the same process
         * shares this directory.
         */
        private val FFMPEG_TEMP_FILE_CHANGE_SPEED_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "ChangeSpeedRateDir" + "_" + System.currentTimeMillis()

        /**
         * It has no timestamp, so the same directory is used again on every run, and files from
         * earlier runs can still be there unless something clears them.
         */
        private val FFMPEG_TEMP_FILE_8_PREVIEW_IMAGE_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Preview8"

        private val FFMPEG_TEMP_FILE_COVER_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Cover"

        private val FFMPEG_TEMP_FILE_VIDEO_2_IMAGES_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Video2Images" + "_" + System.currentTimeMillis()

        private val FFMPEG_TEMP_FILE_VIDEO_2_AUDIO_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Video2Audio"

        private val FFMPEG_TEMP_FILE_AUDIO_MIX_VIDEO_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "AudioMixVideo"

        /**
         * Lies beside FFmpegTempDir at E/DiyVideo, not inside it, so deleting the temp tree leaves
         * it alone.
         */
        private val PROGRESS_RESULT_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "DiyVideo"

        private val FFMPEG_TEMP_FILE_FORMAT_CONVERT_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "FormatConvert"

        private val FFMPEG_TEMP_FILE_VIDEO_COMPRESS_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "VideoCompress" + "_" + System.currentTimeMillis()

        private val FFMPEG_TEMP_FILE_VIDEO_REVERSE_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "VideoReverse" + "_" + System.currentTimeMillis()

        private val FFMPEG_TEMP_FILE_REMOVE_WATER_MARK_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "RemoveWaterMark" + "_" + System.currentTimeMillis()

        private val FFMPEG_TEMP_FILE_SIZE_CROP_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "SizeCrop" + "_" + System.currentTimeMillis()

        private val FFMPEG_TEMP_FILE_TIME_CROP_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "TimeCrop"

        private val FFMPEG_TEMP_FILE_FRAME_INNER_ENCODE_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "FrameInnerEncode" + "_" + System.currentTimeMillis()

        private val FFMPEG_TEMP_FILE_VIEW_2_BITMAP_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "View2Bitmap" + "_" + System.currentTimeMillis()

        private val FFMPEG_TEMP_FILE_ADD_WATER_MARK_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "WaterMarked" + "_" + System.currentTimeMillis()

        private val FFMPEG_TEMP_FILE_ADD_BACKGROUND = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Background" + "_" + System.currentTimeMillis()

        private val FFMPEG_TEMP_FILE_ADD_BACKGROUND_COLOR_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Background_Color" + "_" + System.currentTimeMillis()

        private val FFMPEG_TEMP_FILE_mergeMultipleAudio_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Merge_Audio" + "_" + System.currentTimeMillis()

        private val FFMPEG_TEMP_FILE_ClipAudio_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Clip_Audio" + "_" + System.currentTimeMillis()
        /**
         * Unlike Clip_Audio_ above, there is no "_" before the stamp: a millis value of 1000 gives
         * Audio_Vol1000. The mono path below is built the same way.
         */
        private val FFMPEG_TEMP_FILE_AudioVol_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Audio_Vol" + System.currentTimeMillis()
        private val FFMPEG_TEMP_FILE_AudioMono_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Audio_Mono" + System.currentTimeMillis()

        const val MIN_DURATION = 3

        /**
         * Each read returns the stored string, so repeated calls give the same path for the life
         * of the process.
         */
        val tempFileDir: String
            get() = FFMPEG_TEMP_FILE_DIR

        val video2ImagesDir: String
            get() = FFMPEG_TEMP_FILE_VIDEO_2_IMAGES_DIR

        val audioMixVideoDir: String
            get() = FFMPEG_TEMP_FILE_AUDIO_MIX_VIDEO_DIR

        val progressResultDir: String
            get() = PROGRESS_RESULT_DIR

        val video2AudioDir: String
            get() = FFMPEG_TEMP_FILE_VIDEO_2_AUDIO_DIR

        val formatConvertDir: String
            get() = FFMPEG_TEMP_FILE_FORMAT_CONVERT_DIR

        val videoCompressDir: String
            get() = FFMPEG_TEMP_FILE_VIDEO_COMPRESS_DIR

        val videoReverseDir: String
            get() = FFMPEG_TEMP_FILE_VIDEO_REVERSE_DIR

        val removeWaterMarkDir: String
            get() = FFMPEG_TEMP_FILE_REMOVE_WATER_MARK_DIR

        val sizeCropDir: String
            get() = FFMPEG_TEMP_FILE_SIZE_CROP_DIR

        val timeCropDir: String
            get() = FFMPEG_TEMP_FILE_TIME_CROP_DIR

        val frameInnerEncodeDir: String
            get() = FFMPEG_TEMP_FILE_FRAME_INNER_ENCODE_DIR

        val view2BitmapDir: String
            get() = FFMPEG_TEMP_FILE_VIEW_2_BITMAP_DIR

        val addWaterMarkDir: String
            get() = FFMPEG_TEMP_FILE_ADD_WATER_MARK_DIR

        val addBackgroundDir: String
            get() = FFMPEG_TEMP_FILE_ADD_BACKGROUND

        /**
         * Returns the timestamped change-speed path fixed at initialization, not a fresh one on
         * each read.
         */
        val changeSpeedDir: String
            get() = FFMPEG_TEMP_FILE_CHANGE_SPEED_DIR

        val mergeAudioDir: String
            get() = FFMPEG_TEMP_FILE_mergeMultipleAudio_DIR

        val clipAudioDir: String
            get() = FFMPEG_TEMP_FILE_ClipAudio_DIR

        val audioVolDir: String
            get() = FFMPEG_TEMP_FILE_AudioVol_DIR

        val audioMonoDir: String
            get() = FFMPEG_TEMP_FILE_AudioMono_DIR

        val coverDir: String
            get() = FFMPEG_TEMP_FILE_COVER_DIR

        val preview8ImageDir: String
            get() = FFMPEG_TEMP_FILE_8_PREVIEW_IMAGE_DIR

        /**
         * Like the others, it hands back the stored string and does not check that the directory
         * exists.
         */
        val addBackgroundColorDir: String
            get() = FFMPEG_TEMP_FILE_ADD_BACKGROUND_COLOR_DIR
    }


}
