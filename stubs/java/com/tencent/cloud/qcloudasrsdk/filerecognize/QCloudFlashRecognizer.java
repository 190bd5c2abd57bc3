// Stand-in for Tencent Cloud ASR's QCloudFlashRecognizer (com.tencent.cloud.qcloudasrsdk.filerecognize): recognises
// the file locally with Debian's ffmpeg + pocketsphinx (US-English model) instead of the cloud service.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * recognize() converts the file to 16 kHz mono WAV with ffmpeg, runs pocketsphinx_continuous on it
 * in the background and answers on the main thread with the flash-recognition JSON (code 0, one
 * flash_result holding the text and one sentence). A file ffmpeg cannot read answers an exception.
 */
public class QCloudFlashRecognizer {

    private volatile QCloudFlashRecognizerListener callback;

    /**
     * The credentials are ignored here, because the stub runs local tools; Tencent's recogniser
     * uses them to authenticate its request to the cloud service.
     */
    public QCloudFlashRecognizer(String appId, String secretId, String secretKey, String token) {
    }

    public void setCallback(QCloudFlashRecognizerListener callback) {
        this.callback = callback;
    }

    public void recognize(QCloudFlashRecognitionParams params) {
        String path = params.getPath();
        Thread worker = new Thread(() -> {
            String result = null;
            Exception error = null;
            try {
                result = recognizeFile(path);
            } catch (Exception e) {
                error = e;
            }
            String r = result;
            Exception e = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                QCloudFlashRecognizerListener l = callback;
                if (l != null) {
                    l.recognizeResult(this, r, e);
                }
            });
        }, "flash-recognizer");
        worker.setDaemon(true);
        worker.start();
    }

    private static String recognizeFile(String path) throws IOException, InterruptedException {
        File wav = File.createTempFile("asr", ".wav");
        try {
            if (path == null || run("/usr/bin/ffmpeg", "-nostdin", "-v", "error", "-y", "-i", path,
                    "-ar", "16000", "-ac", "1", "-f", "wav", wav.getPath()) == null) {
                throw new IOException("cannot read audio file " + path);
            }
            String text = run("/usr/bin/pocketsphinx_continuous", "-infile", wav.getPath(), "-logfn", "/dev/null");
            if (text == null) {
                throw new IOException("pocketsphinx failed on " + path);
            }
            text = text.trim().replaceAll("\\s+", " ");
            int durationMs = (int) (Math.max(0, wav.length() - 44) * 1000 / (16000 * 2));

            JsonObject sentence = new JsonObject();
            sentence.addProperty("text", text);
            sentence.addProperty("start_time", 0);
            sentence.addProperty("end_time", durationMs);
            sentence.addProperty("speaker_id", 0);
            JsonArray sentences = new JsonArray();
            sentences.add(sentence);
            JsonObject channel = new JsonObject();
            channel.addProperty("text", text);
            channel.addProperty("channel_id", 0);
            channel.add("sentence_list", sentences);
            JsonArray flash = new JsonArray();
            flash.add(channel);
            JsonObject answer = new JsonObject();
            // The request id is a random UUID made locally, not one issued by the recognition
            // service.
            answer.addProperty("request_id", UUID.randomUUID().toString());
            answer.addProperty("code", 0);
            answer.addProperty("message", "success");
            answer.addProperty("audio_duration", durationMs);
            answer.add("flash_result", flash);
            return answer.toString();
        } finally {
            wav.delete();
        }
    }

    /** The command's standard output, or null when it exits with a non-zero code. */
    private static String run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        return p.waitFor() == 0 ? out.toString("UTF-8") : null;
    }
}
