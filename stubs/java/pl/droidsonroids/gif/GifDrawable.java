// Stand-in for android-gif-drawable (pl.droidsonroids.gif.GifDrawable): an animated GIF drawable on Android's own decoders.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes with ImageDecoder (AnimatedImageDrawable) on API 28+ and with Movie before. It plays
 * from creation; stop() and pause() hold the current frame and start() goes on from it.
 */
public class GifDrawable extends Drawable implements Animatable, Drawable.Callback {

    private final Drawable frames;
    private final Movie movie;
    private final Paint moviePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean playing;
    /** Movie time at which playback stands (paused) or started counting from (playing). */
    private long movieOffset;
    private long movieStart;

    @SuppressWarnings("deprecation")
    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        if (Build.VERSION.SDK_INT >= 28) {
            frames = ImageDecoder.decodeDrawable(ImageDecoder.createSource(assets, assetName));
            frames.setCallback(this);
            movie = null;
        } else {
            try (InputStream in = assets.open(assetName)) {
                movie = Movie.decodeStream(in);
            }
            if (movie == null) {
                throw new IOException("not a GIF: " + assetName);
            }
            frames = null;
        }
        start();
    }

    @Override
    public void start() {
        if (playing) {
            return;
        }
        playing = true;
        if (frames instanceof Animatable) {
            ((Animatable) frames).start();
        }
        movieStart = SystemClock.uptimeMillis() - movieOffset;
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        if (frames instanceof Animatable) {
            ((Animatable) frames).stop();
        }
        movieOffset = SystemClock.uptimeMillis() - movieStart;
    }

    public void pause() {
        stop();
    }

    /** Stops the animation and lets go of the decoded frames; the drawable is not drawn again. */
    public void recycle() {
        stop();
        if (frames != null) {
            frames.setCallback(null);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isRunning() {
        return playing;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void draw(Canvas canvas) {
        if (frames != null) {
            frames.draw(canvas);
            return;
        }
        int duration = movie.duration();
        long time = playing ? SystemClock.uptimeMillis() - movieStart : movieOffset;
        // Before API 28 the time wraps around the duration, so the GIF repeats endlessly whatever
        // loop count the file holds, whereas android-gif-drawable stops after that count; for
        // example, 2500 ms into a 1000 ms GIF shows frame time 500.
        movie.setTime(duration > 0 ? (int) (time % duration) : 0);
        int save = canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        if (movie.width() > 0 && movie.height() > 0) {
            canvas.scale(getBounds().width() / (float) movie.width(), getBounds().height() / (float) movie.height());
        }
        movie.draw(canvas, 0, 0, moviePaint);
        canvas.restoreToCount(save);
        if (playing) {
            invalidateSelf();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (frames != null) {
            frames.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frames != null ? frames.getIntrinsicWidth() : movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames != null ? frames.getIntrinsicHeight() : movie.height();
    }

    @Override
    public void setAlpha(int alpha) {
        if (frames != null) {
            frames.setAlpha(alpha);
        }
        moviePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (frames != null) {
            frames.setColorFilter(colorFilter);
        }
        moviePaint.setColorFilter(colorFilter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
