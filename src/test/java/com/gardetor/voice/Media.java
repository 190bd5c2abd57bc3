package com.gardetor.voice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

/**
 * Test media made at test time with Debian's espeak-ng and ffmpeg, and a MediaStore for the screens that list the
 * device's audio and video (registered under the "media" authority, answering the columns they read).
 */
final class Media {

    private Media() {
    }

    /** Speech of text (an espeak-ng voice) padded with silence to at least seconds, encoded by out's extension. */
    static File speech(String text, String voice, double seconds, File out) throws IOException, InterruptedException {
        // espeak-ng cuts long output paths, so it writes into a short temp name first
        File wav = File.createTempFile("speech", ".wav");
        run("espeak-ng", "-v", voice, "-w", wav.getPath(), text);
        run("ffmpeg", "-v", "error", "-y", "-i", wav.getPath(), "-af", "apad=whole_dur=" + seconds, "-ar", "44100", out.getPath());
        wav.delete();
        return out;
    }

    /** A video (test pattern) with speech of text as its sound, at least seconds long. */
    static File video(String text, double seconds, File out) throws IOException, InterruptedException {
        File sound = speech(text, "en-us", seconds, File.createTempFile("sound", ".wav"));
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=s=160x120:r=10:d=" + seconds, "-i", sound.getPath(),
                "-pix_fmt", "yuv420p", "-shortest", out.getPath());
        sound.delete();
        return out;
    }

    /** Silence of the given length. */
    static File silence(double seconds, File out) throws IOException, InterruptedException {
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono", "-t", String.valueOf(seconds), out.getPath());
        return out;
    }

    /** A small picture. */
    static File image(File out) throws IOException, InterruptedException {
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=green:s=64x64", "-frames:v", "1", out.getPath());
        return out;
    }

    /** A video's first frame, as the bytes of a PNG (ffmpeg). */
    static byte[] firstFrame(File video) throws IOException, InterruptedException {
        File png = File.createTempFile("frame", ".png");
        run("ffmpeg", "-v", "error", "-y", "-i", video.getPath(), "-vframes", "1", png.getPath());
        return Files.readAllBytes(png.toPath());
    }

    /** The length of a media file in seconds (ffprobe). */
    static double seconds(File f) {
        try {
            return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.getPath()).trim());
        } catch (Exception e) {
            throw new AssertionError("ffprobe " + f + ": " + e);
        }
    }

    static File download(String url) {
        try {
            File f = File.createTempFile("download", url.substring(url.lastIndexOf('.')));
            f.deleteOnExit();
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return f;
        } catch (IOException e) {
            throw new AssertionError("download " + url + ": " + e);
        }
    }

    private static String run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (!p.waitFor(120, TimeUnit.SECONDS) || p.exitValue() != 0) {
            throw new IOException(Arrays.toString(cmd) + " failed: " + new String(out, StandardCharsets.UTF_8));
        }
        return new String(out, StandardCharsets.UTF_8);
    }

    /** The device's media as MediaStore lists it: audio and video rows with the columns the app reads. */
    public static final class Store extends ContentProvider {
        final List<Object[]> audio = new ArrayList<>();
        final List<Object[]> video = new ArrayList<>();
        private long nextId = 1;

        /** Registers a new, empty store for this test's application. */
        static Store install() {
            return Robolectric.setupContentProvider(Store.class, MediaStore.AUTHORITY);
        }

        Store addAudio(File f) {
            audio.add(0, row(f));
            return this;
        }

        Store addVideo(File f) {
            video.add(0, row(f));
            return this;
        }

        private Object[] row(File f) {
            return new Object[]{nextId++, f.getAbsolutePath(), f.getName(), f.length(), f.lastModified() / 1000,
                    Math.round(seconds(f) * 1000)};
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.MediaColumns.DURATION});
            List<Object[]> rows = uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) ? audio
                    : uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? video : new ArrayList<>();
            rows.forEach(c::addRow);
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
