/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree jumps. A ValueAnimator drives
 * rotation, each update triggers a redraw, and draw stamps one cached capsule path twelve times
 * with rising alpha. start registers the drawable as the update listener, while stop unregisters
 * it and cancels the animation.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BaseSpinnerDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int rotation = 0;
    public Path path;
    public ValueAnimator animator;
    public int lastWidth = 0, lastHeight = 0;

    public SpinnerDrawable() {
        super();
        path = new Path();
        // Runs linearly from 30 to 3600 over 10 s and repeats: about 119 steps of 30 degrees,
        // roughly one full turn per second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect rect = getBounds();
        final int width = rect.width(), height = rect.height();
        // Spoke thickness follows width, and r never drops below 1. For a 220-pixel width, r is
        // 10, giving a capsule from x 160 to 220 at mid-height; the path is rebuilt only when the
        // size changes.
        final float r = Math.max(1, width / 22f);
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - r, height / 2f, r, Path.Direction.CW);
            path.addRect(width - r * 5, height/2f - r, width - r, height/2f + r, Path.Direction.CW);
            path.addCircle(width - r * 5, height/2f, r, Path.Direction.CW);
            lastWidth = width; lastHeight = height;
        }
        canvas.save();
        canvas.rotate(rotation, width/2f, height/2f);
        final int alpha = paint.getAlpha();
        for (int i = 0; i < 12; i++) {
            // Alpha rises from 5/16 to 16/16 of the paint's alpha; at 255 that is 79 for the first
            // spoke up to 255 for the last. The original alpha is restored after the loop.
            paint.setAlpha(alpha * (i + 5) / 16);
            canvas.rotate(30f, width/2f, height/2f);
            canvas.drawPath(path, paint);
        }
        paint.setAlpha(alpha);
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Snap the rotation to 30-degree steps, one per spoke.
        rotation = (int)animator.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // This also drops any listeners added from outside this class.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
