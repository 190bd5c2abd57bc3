/*
 * Shared paint setup for spinner drawables: one anti-aliased fill Paint, opaque gray by default,
 * whose color, alpha and color filter are the drawable's adjustable settings.
 */
package ui.loading;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BaseSpinnerDrawable extends Drawable {
    public Paint paint;

    public BaseSpinnerDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // SpinnerDrawable.draw scales each spoke's alpha from this value, so it sets the brightest
        // spoke.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
