/*
 * Writes an AIGC metadata tag into audio and video files with FFmpegKit. Two builders produce
 * single command strings with quoted paths and an escaped tag value, and embedAigcVideoAsync runs
 * one of them through executeAsync. The MP3 and copy variants instead pass each token as a
 * separate argument, so they need no quoting. All three async methods report through AigcCallback:
 * the output path on a successful return code, or the session's fail stack trace otherwise, and a
 * null callback is skipped. Every command starts with -y, so an existing output file is
 * overwritten.
 */
package com.gardetor.voice.utils;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;

import java.util.ArrayList;

public class VideoAigcMetadataUtil {
    /**
     * onSuccess receives the output path that was passed in; onFailure receives the FFmpeg
     * session's fail stack trace.
     */
    public interface AigcCallback {
        void onSuccess(String filePath);
        void onFailure(String error);
    }

    // 转义反斜杠和双引号，用于命令行中的元数据值
    public static String escapeQuotes(String jsonStr) {
        // Backslashes must be doubled before quotes are escaped, or the backslashes added for
        // quotes would be doubled again. For example, a"b\c becomes a\"b\\c.
        return jsonStr.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    // 构建视频元数据写入命令
    public static String buildVideoCopyCommand(String input, String output, String aigcJson) {
        String inputPath = "\"" + input + "\"";
        String outputPath = "\"" + output + "\"";

        StringBuilder command = new StringBuilder();
        // Only the first video stream and the first audio stream are mapped. The video is copied
        // as is, and the audio is re-encoded to AAC.
        command.append("-y ")
                .append("-i ").append(inputPath).append(" ")
                .append("-map 0:v:0 ").append("-c:v copy ")
                .append("-map 0:a:0 ").append("-c:a aac ");

        // 写入AIGC元数据
        if (aigcJson != null && !aigcJson.isEmpty()) {
            // The tag is added only for a non-null, non-empty value, and its key is AIGC.
            command.append("-metadata AIGC=\"").append(escapeQuotes(aigcJson)).append("\" ");
        }

        // 添加输出路径
        command.append(outputPath);

        return command.toString();
    }

    /**
     * Builds a single command string that re-encodes audio with libmp3lame, using the same quoting
     * and escaping rules as buildVideoCopyCommand.
     */
    public static String buildMp3Command(String input, String output, String aigc) {
        // 1. 路径包双引号（含空格不报错）
        String inQuoted = "\"" + input + "\"";
        String outQuoted = "\"" + output + "\"";

        // 2. 拼命令
        StringBuilder sb = new StringBuilder();
        sb.append("-y ")
                .append("-i ").append(inQuoted).append(" ")
                .append("-c:a libmp3lame ");

        if (aigc != null && !aigc.isEmpty()) {
            sb.append("-metadata AIGC=\"").append(escapeQuotes(aigc)).append("\" ");
        }
        sb.append(outQuoted);
        return sb.toString();
    }

    /**
     * Because each value is a separate argument here, the JSON goes in as AIGC=json without
     * escapeQuotes, and paths need no quotes.
     */
    public static void embedAigcMp3Async(
            String input, String output, String aigcJson, AigcCallback callback) {
        // 参数数组传递，路径与元数据原样作为单独参数
        ArrayList<String> args = new ArrayList<>();
        args.add("-y");
        args.add("-i");
        args.add(input);
        args.add("-c:a");
        args.add("libmp3lame");
        if (aigcJson != null && !aigcJson.isEmpty()) {
            args.add("-metadata");
            args.add("AIGC=" + aigcJson);
        }
        args.add(output);
        FFmpegKit.executeWithArgumentsAsync(
                args.toArray(new String[0]),
                s -> {
                    ReturnCode rc = s.getReturnCode();
                    if (ReturnCode.isSuccess(rc)) {
                        if (callback != null) callback.onSuccess(output);
                    } else {
                        if (callback != null) callback.onFailure(s.getFailStackTrace());
                    }
                });
    }

    /**
     * -c copy copies the streams without re-encoding. When aigc is present, it is written under
     * the key Aigc along with a fixed comment tag; with no aigc, the file is only copied.
     */
    public static void embedAigcCopyAsync(String input, String output, String aigc, AigcCallback callback) {
        // 参数数组传递，路径原样作为单独参数
        ArrayList<String> cmdList = new ArrayList<>();
        cmdList.add("-y");
        cmdList.add("-i");
        cmdList.add(input);
        cmdList.add("-c");
        cmdList.add("copy");

        if (aigc != null && !aigc.isEmpty()) {
            cmdList.add("-metadata");
            cmdList.add("Aigc=" + aigc);
            cmdList.add("-metadata");
            cmdList.add("comment=cv.iptc.org");
        }
        cmdList.add(output);

        // 异步执行
        FFmpegKit.executeWithArgumentsAsync(cmdList.toArray(new String[0]), session -> {
            if (ReturnCode.isSuccess(session.getReturnCode())) {
                if (callback != null) callback.onSuccess(output);
            } else {
                if (callback != null) callback.onFailure(session.getFailStackTrace());
            }
        });
    }

    /**
     * Runs the string from buildVideoCopyCommand, which FFmpegKit has to split back into
     * arguments, so the quoting and escaping done there matter on this path.
     */
    public static void embedAigcVideoAsync(
            String input, String output, String aigcJson, AigcCallback callback) {
        String command = buildVideoCopyCommand(input, output, aigcJson);

        FFmpegKit.executeAsync(command,
                session1 -> {
                    ReturnCode returnCode = session1.getReturnCode();
                    if (ReturnCode.isSuccess(returnCode)) {
                        if (callback != null) callback.onSuccess(output);
                    } else {
                        if (callback != null) callback.onFailure(session1.getFailStackTrace());
                    }
                });
    }

}
