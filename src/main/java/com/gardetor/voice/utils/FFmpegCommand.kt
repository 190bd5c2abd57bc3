/*
 * Builds argument arrays for the ffmpeg command-line tool, one builder per media operation:
 * transcoding, muxing, reversing, speed changes, blurs, overlays, watermarks, logo removal, frame
 * and thumbnail capture, audio pitch, volume and mixing. Each builder only formats strings from
 * its parameters and returns them; nothing is run here and no state is kept between calls. The
 * arrays leave out the program name, so a caller must put them after it or hand them to an ffmpeg
 * wrapper. Most builders start with "-y", so an existing output file is overwritten without a
 * prompt.
 */
package com.gardetor.voice.utils

import com.blankj.utilcode.util.StringUtils
import com.gardetor.voice.data.EffectInfo

import log.Logger

/**
 * Stateless singleton; each flag and its value are separate array elements, so a path or filter
 * string containing spaces stays one argument.
 */
object FFmpegCommand {

    /**
     * Has no codec or filter options, so ffmpeg's defaults for the output file's extension decide
     * the conversion.
     */
    fun buildPassthroughCommand(
        sourceVideoFilePath: String,
        outputFilePath: String
    ): Array<String> {
        return arrayOf(
            "-y", "-i", sourceVideoFilePath, outputFilePath
        )
    }

    /**
     * Has no -map, so ffmpeg's default stream selection across both inputs picks the video and
     * audio; the video is stream-copied while audio uses the output's default codec.
     */
    fun buildMuxCommand(
        sourceVideoFilePath: String,
        sourceAudioFilePath: String,
        outputFilePath: String
    ): Array<String> {
        return arrayOf(
            "-y",
            "-i", sourceVideoFilePath,
            "-i", sourceAudioFilePath,
            "-vcodec", "copy",
            outputFilePath
        )
    }

    /**
     * CRF sets quality for libx264, where lower values mean higher quality and larger files; audio
     * is re-encoded to MP3.
     */
    fun buildEncodeCommand(
        sourceVideoFilePath: String,
        outputFilePath: String,
        crf: Int = 23
    ): Array<String> {
        return arrayOf(
            "-y",
            "-i", sourceVideoFilePath,
            "-c:v", "libx264",
            "-crf", crf.toString(),
            "-preset", "superfast",
            "-acodec", "libmp3lame",
            outputFilePath
        )
    }

    /**
     * With -ss placed after -i, ffmpeg decodes and discards frames up to timeOffset seconds, then
     * writes one frame (-vframes 1).
     */
    private fun buildFrameCaptureCommand(
        sourceVideoFilePath: String,
        outputFilePath: String,
        timeOffset: Int = 1
    ): Array<String> {
        return arrayOf(
            "-y",
            "-i", sourceVideoFilePath,
            "-ss", timeOffset.toString(),
            "-vframes", "1",
            outputFilePath
        )
    }
    /**
     * Joins flag and path into one string separated by a space, whereas buildInputArgs keeps them
     * as two elements.
     */
    fun buildInputArgument(sourceVideoFilePath: String): String {
        return "-i $sourceVideoFilePath"
    }

    fun buildInputArgs(sourceVideoFilePath: String): Array<String> {
        return arrayOf(
            "-i",
            sourceVideoFilePath
        )
    }

    /**
     * With audio, -vf and -af reverse both streams; without audio, filter_complex reverses only
     * [0:v] and -map [v] writes just that stream.
     */
    fun buildReverseCommand(
        sourceVideoFilePath: String,
        hasAudio: Boolean,
        outputFilePath: String
    ): Array<String> {
        val resultArray: Array<String?> = arrayOfNulls(10)
        if (hasAudio) {
            resultArray[0] = "-y"
            resultArray[1] = "-i"
            resultArray[2] = sourceVideoFilePath
            resultArray[3] = "-vf"
            resultArray[4] = "reverse"
            resultArray[5] = "-af"
            resultArray[6] = "areverse"
            resultArray[7] = "-preset"
            resultArray[8] = "superfast"
            resultArray[9] = outputFilePath
        } else {
            resultArray[0] = "-y"
            resultArray[1] = "-i"
            resultArray[2] = sourceVideoFilePath
            resultArray[3] = "-filter_complex"
            resultArray[4] = "[0:v]reverse[v]"
            resultArray[5] = "-map"
            resultArray[6] = "[v]"
            resultArray[7] = "-preset"
            resultArray[8] = "superfast"
            resultArray[9] = outputFilePath
        }
        // All ten slots are filled in both branches, so the cast returns an array with no nulls.
        @Suppress("UNCHECKED_CAST")
        return resultArray as Array<String>
    }

    /**
     * The second input is the base layer: the first input's video is scaled to fgVideoWidth by
     * fgVideoHeight and overlaid on it at xOffset, yOffset.
     */
    fun buildOverlayColorCommand(
        sourceVideoFilePath: String,
        sourceColorFilePath: String,
        hasAudio: Boolean,
        fgVideoWidth: Int,
        fgVideoHeight: Int,
        xOffset: Int,
        yOffset: Int,
        outputFilePath: String
    ): Array<String> {
        return if (hasAudio) {
            // volume with no argument uses its default of 1.0, passing audio through unchanged but
            // giving it the [out2] label so it can be mapped.
            arrayOf(
                "-y", "-i",
                sourceVideoFilePath, "-i", sourceColorFilePath,
                "-filter_complex", "[0:v]scale=" + fgVideoWidth + ":" + fgVideoHeight + "[out1];" +
                        "[1:0]scale[out3];" + "[0:a]volume[out2];" + "[out3][out1]overlay=" + xOffset + ":" + yOffset + "[out4]",
                "-map", "[out4]",
                "-map", "[out2]",
                outputFilePath
            )
        } else {
            arrayOf(
                "-y", "-i",
                sourceVideoFilePath, "-i", sourceColorFilePath,
                "-filter_complex", "[0:v]scale=" + fgVideoWidth + ":" + fgVideoHeight + "[out1];" +
                        "[1:0]scale[out3];" + "[out3][out1]overlay=" + xOffset + ":" + yOffset + "[out4]",
                "-map", "[out4]",
                outputFilePath
            )
        }
    }

    /**
     * Has no "-y" and ignores hasAudio; audio handling is left to ffmpeg's defaults for the
     * output.
     */
    fun buildBlurBackgroundCommand(
        sourceVideoFilePath: String,
        hasAudio: Boolean,
        dimX: Int,
        dimY: Int,
        bgVideoSize: Pair<Int, Int>,
        fgVideoSize: Pair<Int, Int>,
        xOffset: Int,
        yOffset: Int,
        outputFilePath: String
    ): Array<String> {
        val resultArray: Array<String?> = arrayOfNulls(5)
        resultArray[0] = "-i"
        resultArray[1] = sourceVideoFilePath

        resultArray[2] = "-vf"
        // split duplicates the video: [a] is cropped to the background size, blurred with a dimX
        // by dimY box and scaled to that size as [main]; [b] is scaled to the foreground size as
        // [child] and overlaid on [main] at the offset.
        resultArray[3] =
            "split[a][b];[a]crop=w=${bgVideoSize.first}:h=${bgVideoSize.second},avgblur=sizeX=${dimX}:sizeY=${dimY},scale=${bgVideoSize.first}:${bgVideoSize.second}[main];[b]scale=${fgVideoSize.first}:${fgVideoSize.second}[child];[main][child]overlay=x=${xOffset}:y=${yOffset}"
        resultArray[4] = outputFilePath
        @Suppress("UNCHECKED_CAST")
        return resultArray as Array<String>
    }

    fun buildSpeedCommand(
        sourceVideoFilePath: String, speedRate: Float, outputFilePath: String
    ): Array<String> {
        // Splits the tempo across two atempo filters when speedRate is outside 0.5 to 2.0.
        // Example: 0.25 gives "atempo=0.5,atempo=0.5" (product 0.25), and 3.0 gives
        // "atempo=2.0,atempo=1.5" (product 3.0).
        val aAtempo = if (speedRate < 0.5f) {
            "atempo=0.5," + "atempo=" + speedRate / 0.5f
        } else if (speedRate > 2.0f) {
            "atempo=2.0," + "atempo=" + speedRate / 2.0f
        } else {
            "atempo=$speedRate"
        }
        // setpts scales timestamps by 1/speedRate, so 2.0 gives 0.5*PTS and halves the video
        // duration to match the audio tempo.
        return arrayOf(
            "-y", "-i", sourceVideoFilePath,
            "-filter_complex", "[0:v]setpts=" + 1 / speedRate + "*PTS[v];[0:a]" + aAtempo + "[a]",
            "-map", "[v]", "-map", "[a]",
            "-preset", "superfast",
            outputFilePath
        )
    }

    /**
     * -r before -i sets the input rate of the image sequence; with start_number 0 the pattern
     * reads prefix0.png, prefix1.png and so on until a number is missing.
     */
    fun buildImagesToVideoCommand(
        fps: Float,
        imagePrefix: String,
        outputFilePath: String
    ): Array<String> {
        return arrayOf(
            "-y",
            "-r",
            fps.toString(),
            "-start_number",
            "0",
            "-i",
            "$imagePrefix%d.png",
            "-c:v",
            "libx264",
            "-vf",
            "fps=$fps,format=yuv420p",
            outputFilePath
        )
    }

    /**
     * The image is looped (-ignore_loop 0) and the output is cut to audioDuration seconds with -t;
     * the frame size is always 780x1080.
     */
    fun buildImageAudioVideoCommand(
        sourceImagePath: String,
        sourceAudioPath: String,
        audioDuration: Int,
        outputFilePath: String
    ): Array<String> {
         val cmd =  arrayOf(
            "-y",
            "-ignore_loop",
            "0",
            "-i",
            sourceImagePath,
            "-i",
            sourceAudioPath,
            "-pix_fmt",
            "yuv420p",
            "-c:v",
            "libx264",
            "-s",
            "780x1080",
            "-t",
            audioDuration.toString(),
             "-preset",
            "superfast",
            outputFilePath
        )
        return cmd
    }

    fun buildBlurOverlayCommand(
        sourceVideoFilePath: String,
        outputFilePath: String,
        dimX: Int,
        dimY: Int,
        bgVideoWidth: Int,
        bgVideoHeight: Int,
        fgVideoWidth: Int,
        fgVideoHeight: Int,
        xOffset: Int,
        yOffset: Int
    ): Array<String> {
        // The blurred copy of the video, scaled to the background size, is the base; a sharp copy
        // scaled to the foreground size is overlaid at the offset. [0:a]volume requires the input
        // to have an audio stream.
        return arrayOf(
            "-y", "-i", sourceVideoFilePath,
            "-filter_complex", "[0:v]avgblur=sizeX=" + dimX + ":sizeY=" + dimY + ",scale=" + bgVideoWidth + ":" + bgVideoHeight + "[out1];" +
                    "[0:v]scale=" + fgVideoWidth + "x" + fgVideoHeight + "[out2];" +
                    "[out1][out2]overlay=x=" + xOffset + ":y=" + yOffset + "[out3];[0:a]volume[out4]",
            "-map", "[out3]",
            "-map", "[out4]",
            outputFilePath
        )
    }

    fun buildWatermarkCommand(
        sourceVideoFilePath: String,
        sourceImageFilePath: String,
        waterMarkWidth: Float,
        waterMarkHeight: Float,
        outputFilePath: String
    ): Array<String> {
        // The movie source filter loads the image inside the filtergraph; [in] and [out] are the
        // default pad labels of a -vf chain, and the watermark is placed at the top-left corner.
        // Float sizes print as "120.0".
        return arrayOf(
            "-y",
            "-i", sourceVideoFilePath,
            "-vf", "movie=" + sourceImageFilePath + ",scale=" + waterMarkWidth + ":" + waterMarkHeight + "[watermark];" + "[in][watermark]overlay=0:0[out]",
            outputFilePath
        )
    }

    fun buildExtractAudioCommand(
        sourceVideoFilePath: String,
        outputFilePath: String
    ): Array<String> {
        // -vn drops video, -q:a 0 asks for the highest variable-bitrate quality, and -map a
        // selects every audio stream.
        return arrayOf(
            "-y",
            "-i", sourceVideoFilePath,
            "-vn", "-q:a", "0", "-map", "a",
            outputFilePath
        )
    }

    /**
     * Shifts pitch while keeping duration, then applies speed as a separate step.
     */
    fun buildAudioClipCommand(effectInfo: EffectInfo, outputFilePath: String): Array<String> {
        Logger.debug("getAudioClipCommand", "effectInfo:$effectInfo")
        val command: MutableList<String> = ArrayList()
        command.add("-y")
        command.add("-i")
        command.add(quotePath(effectInfo.source))
        command.add("-af")
        // Example: 44100 Hz with pitch 1.5 gives asetrate=66150, raising pitch and speed by 1.5;
        // aresample=44100 restores the output rate, atempo=0.6666667 undoes the speed change, and
        // the last atempo applies effectInfo.speed. toInt truncates any fraction.
        val pitch: Int = (effectInfo.sourceSampleRateHz * effectInfo.pitch).toInt()
        command.add(
            "asetrate=" + pitch + ",aresample=" + effectInfo.sourceSampleRateHz + ",atempo=" + (1.0f / effectInfo.pitch) + ",atempo=" + effectInfo.speed
        )
        command.add(outputFilePath)
        Logger.debug("getAudioClipCommand", "command:$command")
        return command.toTypedArray()
    }

    fun buildMonoAudioCommand(inputFilePath: String, outputFilePath: String): Array<String> {
        Logger.debug("getAudioMonoCommand", "inputFilePath:$inputFilePath")
        val command: MutableList<String> = ArrayList()
        command.add("-y")
        command.add("-i")
        command.add(inputFilePath)
        // -ac 1 downmixes all channels into one.
        command.add("-ac")
        command.add("1")
        command.add(outputFilePath)
        Logger.debug("getAudioMonoCommand", "command:$command")
        return command.toTypedArray()
    }

    fun buildAudioVolumeCommand(inputFilePath: String, vol: Float, outputFilePath: String): Array<String> {
        Logger.debug("getAudioVolCommand", "inputFilePath:$inputFilePath")
        val command: MutableList<String> = ArrayList()
        command.add("-y")
        command.add("-i")
        command.add(inputFilePath)
        command.add("-vol")
        // ffmpeg's -vol takes an integer with 256 as normal, so 0.8 becomes "204".
        command.add((vol * 256).toInt().toString())
        command.add(outputFilePath)
        Logger.debug("getAudioVolCommand", "command:$command")
        return command.toTypedArray()
    }

    /**
     * -r as an output option sets how many frames per second are written to outputFileFormat.
     */
    fun buildFrameRateCommand(
        sourceVideoFilePath: String, outputFileFormat: String, count: Int
    ): Array<String> {
        return arrayOf<String>(
            "-y",
            "-i", sourceVideoFilePath,
            "-r", count.toString(),
            outputFileFormat
        )
    }

    fun buildCoverImageCommand(
        sourceVideoFilePath: String,
        coverImage: String,
        coverImageSize: Pair<Float, Float>,
        coverImageAxis: Pair<Float, Float>,
        outputFilePath: String
    ): Array<String> {
        // The cover image is scaled, then drawn over the video only while t is between 0 and 0.2
        // seconds; video is re-encoded to yuv420p and audio is stream-copied.
        return arrayOf(
            "-y",
            "-i",
            sourceVideoFilePath,
            "-i",
            coverImage,
            "-filter_complex",
            "[1]scale=${coverImageSize.first}:${coverImageSize.second}[b];[0][b] overlay=${coverImageAxis.first}:${coverImageAxis.second}:enable='between(t,0,0.2)'",
            "-pix_fmt", "yuv420p",
            "-c:a", "copy",
            outputFilePath
        )
    }

    fun buildSpeedRateCommand(
        sourceVideoFilePath: String,
        speedRate: Float,
        outputFilePath: String
    ): Array<String> {
        // Same tempo splitting as buildSpeedCommand, but 1.0 / speedRate is a Double, so the
        // setpts factor prints with more digits (3.0f gives 0.3333333333333333 rather than
        // 0.33333334).
        var aAtempo = "atempo=$speedRate"
        if (speedRate < 0.5f) {
            aAtempo = "atempo=0.5," + "atempo=" + speedRate / 0.5f
        } else if (speedRate > 2.0f) {
            aAtempo = "atempo=2.0," + "atempo=" + speedRate / 2.0f
        }
        return arrayOf(
            "-y", "-i", sourceVideoFilePath,
            "-filter_complex", "[0:v]setpts=" + 1.0 / speedRate + "*PTS[v];[0:a]" + aAtempo + "[a]",
            "-map", "[v]", "-map", "[a]",
            "-preset", "superfast",
            outputFilePath
        )
    }

    /**
     * Relies on the helper's default offset, so the frame written is the one at the 1-second mark.
     */
    fun buildFirstFrameCommand(
        sourceVideoFilePath: String,
        outputFilePath: String
    ): Array<String> {
        return buildFrameCaptureCommand(sourceVideoFilePath, outputFilePath)
    }



    fun buildCropCommand(
        sourceVideoFilePath: String,
        outputFileWidth: Float,
        outputFileHeight: Float,
        x: Float,
        y: Float,
        outputFilePath: String
    ): Array<String> {
        // crop takes width:height:x:y, each printed as a Float such as "320.0"; -strict -2 allows
        // experimental encoders.
        return arrayOf(
            "-y", "-i", sourceVideoFilePath,
            "-vf", "crop=" + outputFileWidth + ":" + outputFileHeight + ":" + x + ":" + y,
            "-threads", "5",
            "-preset", "ultrafast",
            "-strict", "-2",
            outputFilePath
        )
    }

    fun buildIntraFrameCommand(
        sourceVideoFilePath: String, outputFilePath: String
    ): Array<String> {
        // -qscale 0 requests the highest quality, and -intra makes every frame a key frame.
        return arrayOf<String>(
            "-y",
            "-i", sourceVideoFilePath,
            "-strict", "-2",
            "-qscale", "0",
            "-intra",
            outputFilePath
        )
    }

    fun buildThumbnailCommand(
        videoFilePath: String,
        outputFilePath: String
    ): Array<String> {
        // Like buildFirstFrameCommand, but -f image2 forces the image muxer whatever the output
        // file's extension.
        return arrayOf(
            "-y",
            "-i", videoFilePath,
            "-ss", "1",
            "-vframes", "1",
            "-f", "image2",outputFilePath
        )
    }

    fun buildResizeImageCommand(
        sourceImageFilePath: String,
        outputImageFilePath: String,
        widthAndHeight: Pair<Int, Int>
    ): Array<String> {
        // -s resizes to width x height, for example Pair(200, 100) gives "200x100".
        return arrayOf(
            "-y", "-i", sourceImageFilePath,
            "-s", "${widthAndHeight.first}x${widthAndHeight.second}",
            outputImageFilePath
        )
    }


    private fun quotePath(input: String): String {
        // The arguments reach ffmpeg as a list, not through a shell, so a path (even one with a
        // space) is passed unchanged; quotes would become part of the file name.
        return input
    }

    fun buildMergeAudioCommand(effectInfo: EffectInfo, outputFilePath: String): Array<String> {
        // The first input is scaled by the input count; the other inputs loop until the first one ends.
        val command: MutableList<String> = ArrayList()
        command.add("-y")
        // Counts only the inputs actually added; ffmpeg numbers inputs in the order added (source,
        // then bgm, then nearBy), so the [0:a], [1:a] and [2:a] labels depend on which paths are
        // non-empty.
        var inputCount = 0
        if (!StringUtils.isEmpty(effectInfo.source)) {
            command.add("-i")
            command.add(quotePath(effectInfo.source))
            inputCount++
        }
        if (!StringUtils.isEmpty(effectInfo.bgm)) {
            command.add("-i")
            command.add(quotePath(effectInfo.bgm))
            inputCount++
        }
        if (!StringUtils.isEmpty(effectInfo.nearBy)) {
            command.add("-i")
            command.add(quotePath(effectInfo.nearBy))
            inputCount++
        }
        command.add("-filter_complex")
        // This branch runs when bgm or nearBy fails the StringUtils.isEmpty check, so only two streams are
        // mixed. The second stream takes whichever of the two volumes belongs to the input that
        // was added.
        val volumeCmd = if(StringUtils.isEmpty(effectInfo.bgm) || StringUtils.isEmpty(effectInfo.nearBy)){
            // Multiplying by inputCount offsets amix, which lowers each input by the number of
            // inputs. Example: source and bgm only, bgmVolume 0.5, give volume=2 on [0:a] and
            // volume=1.0 on [1:a].
            val vol =if(StringUtils.isEmpty(effectInfo.bgm)) {
                 effectInfo.nearByVolume * inputCount
            }else{
               effectInfo.bgmVolume * inputCount
            }
            "[0:a]volume=${inputCount}[a0];[1:a]volume=${vol},aloop=loop=-1:size=2e+09[a1];[a0][a1]"
        }else{
            "[0:a]volume=${inputCount}[a0];[1:a]volume=${effectInfo.bgmVolume * inputCount},aloop=loop=-1:size=2e+09[a1];[2:a]volume=${effectInfo.nearByVolume * inputCount},aloop=loop=-1:size=2e+09[a2];[a0][a1][a2]"
        }
        // aloop with size=2e+09 repeats the looped inputs, and duration=first ends the mix when
        // the first input, the source, ends.
        command.add(volumeCmd + "amix=inputs=$inputCount:duration=first")
        command.add(outputFilePath)
        Logger.debug("getMergeMultipleAudioCommand", "command:$command")
        return command.toTypedArray()
    }

    fun buildThumbnailStripCommand(
        sourceVideoFilePath: String, outputFileFormat: String, videoDuration: Int
    ): Array<String> {
        // The output rate of 8 / videoDuration frames per second yields about eight thumbnails for
        // the whole video; a 40-second video gives 0.2 fps, one 100x100 frame every 5 seconds.
        return arrayOf(
            "-y",
            "-i", sourceVideoFilePath,
            "-r", (8.0F / videoDuration).toString(),
            "-s", "100x100",
            outputFileFormat
        )
    }

    fun buildDelogoCommand(
        sourceVideoFilePath: String,
        outputFilePath: String,
        x: Float,
        y: Float,
        waterMarkWidth: Float,
        waterMarkHeight: Float
    ): Array<String> {
        // delogo removes the x, y, w, h rectangle by interpolating from the pixels around it; the
        // Floats print with a decimal point, such as "10.0".
        return arrayOf(
            "-y",
            "-i", sourceVideoFilePath,
            "-vf", "delogo=x=" + x + ":y=" + y + ":w=" + waterMarkWidth + ":h=" + waterMarkHeight,
            outputFilePath
        )
    }

    fun buildMultiDelogoCommand(
        sourceVideoFilePath: String, outputFilePath: String, axis: List<Float>
    ): Array<String> {
        // A size that is not a multiple of four is only logged; the method carries on building the
        // command.
        if (axis.size % 4 > 0) {
            Logger.log("坐标数据不对，应该是4的倍数：其中包括 x位置，y位置，宽，高")
        }
        var axisCommand = ""
        // Each group of four values (x, y, width, height) adds one ",delogo=..." filter. Example:
        // [10, 20, 30, 40, 50, 60, 70, 80] gives two chained filters.
        for (index in 0 until axis.size step 4) {
            val x = axis[index]
            val y = axis[index + 1]
            val width = axis[index + 2]
            val height = axis[index + 3]
            axisCommand += ",delogo=x=$x:y=$y:w=$width:h=$height"
        }
        // substring(1) drops the comma before the first delogo, leaving a comma-separated filter
        // chain.
        return arrayOf(
            "-y",
            "-i", sourceVideoFilePath,
            "-vf", axisCommand.substring(1, axisCommand.length),
            outputFilePath
        )
    }

    /**
     * -ss and -t follow -i, so the start is found by decoding; both take strings in any ffmpeg
     * time format, such as seconds or hh:mm:ss.
     */
    fun buildAudioSegmentCommand(
        sourceFileAudioPath: String,
        outputFilePath: String,
        startTime: String,
        duration: String
    ): Array<String> {
        //-y -i input.mp3 -ss 00:00:10 -t 00:00:15  output.mp3
        return arrayOf(
            "-y",
            "-i", sourceFileAudioPath,
            "-ss", startTime,
            "-t", duration,
            outputFilePath
        )
    }

    /**
     * Both streams are copied without re-encoding, so start and length are given in seconds, where
     * 1.5f prints as "1.5".
     */
    fun buildVideoSegmentCommand(
        sourceVideoFilePath: String,
        outputFilePath: String,
        startTime: Float,
        duration: Float
    ): Array<String> {
        return arrayOf(
            "-y",
            "-i", sourceVideoFilePath,
            "-ss", startTime.toString(),  // 开始时间（秒）
            "-t", duration.toString(),    // 时长
            "-vcodec", "copy",    // 输出视频编解码器
            "-acodec", "copy",    // 输出音频编码器
            outputFilePath
        )
    }
}
