/*
 * Declares the media editing operations on video, audio and image files that callers reach through
 * one object. Most operations take file paths, often with a Context, and return Unit, so their
 * result is known only through the CoreServiceImpl listener passed in. A few queries return their
 * answer directly instead: isVideoFile, resizeImage, createBitmapByColor, getVideoDuration,
 * getScaledVideoSize and getVideoSize. release is declared last, next to these operations.
 */
package com.gardetor.voice.utils

import android.content.Context
import android.graphics.Bitmap
import com.gardetor.voice.data.EffectInfo
import java.io.File

/**
 * Several operations, such as trimVideo, cropVideo, extractAudio and reverseVideo, take no output
 * path, so the implementation picks where their output goes.
 */
interface CoreService {
    /**
     * 获取视频信息
     *
     * @param context
     * @param videoFilePath
     * @param listener
     */
    fun getVideoInfo(context: Context, videoFilePath: String, listener: CoreServiceImpl.OnVideoInfoListener)

    /**
     * 视频剪切
     *
     * @param context
     * @param videoFilePath
     * @param startTime
     * @param duration
     * @param listener
     */

    fun trimVideo(context: Context, videoFilePath: String, startTime: Float, duration: Float, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    /**
     * 视频裁剪
     */

    fun cropVideo(context: Context, videoFilePath: String, axis: List<Float>, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    /**
     * 视频压缩
     *
     * @param context
     * @param videoFilePath
     * @param crf
     * @param listener
     */

    fun compressVideo(context: Context, videoFilePath: String, crf: Int, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun isVideoFile(path: String): Boolean

    /**
     * convertFormat and mixAudioIntoVideo are among the few operations whose caller passes the
     * output path explicitly.
     */
    fun convertFormat(videoFilePath: String, outputFilePath: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun extractFrames(context: Context, videoFilePath: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    /**
     * coverFilePath comes first but has a default, so a call that leaves it out must name the
     * later arguments, e.g. images2Video(context = c, fps = 25f, inputImagesPrefix = p, suffix =
     * s, listener = l).
     */
    fun images2Video(coverFilePath: String? = null, context: Context, fps: Float, inputImagesPrefix: String, suffix: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    /**
     * The target size arrives as one Pair, widthAndHeight, rather than as two Int parameters like
     * resizeImage's width and height.
     */
    fun scaleImage(context: Context, inputImagePath: String, outputImagePath: String,  widthAndHeight: Pair<Int, Int>, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun extractAudio(context: Context, videoFilePath: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun mixAudioIntoVideo(videoFilePath: String, audioFilePath: String, outputFilePath: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun reverseVideo(inputFilePath: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    /**
     * resizeImage takes no listener and returns File?, so the caller must handle a null result on
     * the spot; createBitmapByColor below does the same, and its color and format have defaults.
     */
    fun resizeImage(picture: File, width: Int, height: Int): File?

    fun createBitmapByColor(color: Int? = null, width: Int, height: Int, bitmapFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): File?

    /**
     * 视频时长
     *
     * @param videoFilePath
     * @param isSecond
     * @return 视频时长, isSecond 为 true 时单位秒
     */
    fun getVideoDuration(videoFilePath: String, isSecond: Boolean = true): Int

    /**
     * Both size queries take only a path and no Context or listener, and return a Pair of Ints.
     */
    fun getScaledVideoSize(maxWidth: Int, maxHeight: Int, videoFilePath: String): Pair<Int, Int>

    fun getVideoSize(videoFilePath: String): Pair<Int, Int>

    /**
     * Offsets here are Int pixels, while addWaterMark below takes Float positions and sizes.
     */
    fun addColorBackground(colorFile: File, videoFilePath: String, fgVideoWidth: Int, fgVideoHeight: Int, xOffset: Int, yOffset: Int, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    /**
     * Background and foreground sizes are passed as separate Pairs next to the dimX, dimY values
     * and the offsets.
     */
    fun composeVideoOverlay(videoFilePath: String, dimX: Int, dimY: Int, bgVideoSize: Pair<Int, Int>, fgVideoSize: Pair<Int, Int>, xOffset: Int, yOffset: Int, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun addWaterMark(context: Context, videoFilePath: String, x: Float, y: Float, waterMarkWidth: Float, waterMarkHeight: Float, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun removeWaterMark(videoFilePath: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    /**
     * Start and end are Strings here, unlike trimVideo's Float startTime and duration, so the
     * caller formats the times before calling.
     */
    fun clipAudio(context: Context, audioFilePath: String, startTime: String, endTime: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun adjustVolume(inputFilePath: String, volume: Float, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun separateAudio(context: Context, videoFilePath: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun changeSpeed(context: Context, videoFilePath: String, speedRate: Float, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun createVideoWithAudio(context: Context, sourceImagePath: String, sourceAudioPath: String, audioDuration: Int, suffix: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun addWaterMarkImage(context: Context, videoFilePath: String, waterMarkFilePath: String, waterMarkWidth: Float, waterMarkHeight: Float, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun convertToMp4(videoFilePath: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun generatePreviewImages(context: Context, videoFilePath: String, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun addCoverImage(context: Context, videoFilePath: String, coverImagePath: String, coverImageSize: Pair<Float, Float>, coverImageAxis: Pair<Float, Float>, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    /**
     * Both effect calls get every input from EffectInfo and take no Context.
     */
    fun applyEffect(effectInfo: EffectInfo, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    fun applyEffectOverlay(effectInfo: EffectInfo, listener: CoreServiceImpl.OnFFmpegExecuteListener)

    /**
     * Takes no arguments and no listener, so nothing reports when it has finished.
     */
    fun release()
}
