/*
 * Draws a footer for a pull-to-refresh layout: three balls that bob in turn during a load, or a
 * gray common_no_more_data line once that flag is set. onStartAnimator records a start time and
 * sets animating. dispatchDraw then derives each ball's height from the elapsed time and requests
 * another frame until onFinish clears the flag. Ball colors live in colors and are chosen by
 * setSingleColor or by the layout's theme through setPrimaryColors. defaultColor is the color the
 * paint holds when idle.
 */
package app.widget;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.gardetor.voice.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 一个跳动的球（BallPulseFooter）
 */
public final class BallPulseFooter extends SimpleComponent implements RefreshFooter {

    /**
     * Zero until onStartAnimator runs; each ball's phase is measured from this time.
     */
    public long startTime = 0;
    public final Paint paint;
    public final float spacing;
    /**
     * Indexed by ball number modulo its length, so a single color paints all three balls. The
     * constructor and setSingleColor each leave at least one entry.
     */
    public int[] colors;
    public int defaultColor = 0xffeeeeee;
    public boolean animating = false;
    /**
     * Set by setDefaultColor and cleared again at the end of setPrimaryColors, so theme colors never lock it.
     */
    public boolean colorLocked = false;
    public final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Marks a color chosen through setSingleColor. setPrimaryColors clears it after its own call, so theme
     * colors never count as a user choice.
     */
    public boolean colorsSet;

    /**
     * When set, dispatchDraw draws only the text and no balls.
     */
    public boolean noMoreData;
    /**
     * Measured once, at the paint's initial text size, and used to center the text horizontally.
     */
    public final float textWidth;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        this.setMinimumHeight((int) getResources().getDimension(R.dimen.dp_60));
        this.colors = new int[]{0xFF30B399, 0xFFFF4600, 0xFF142DCC};

        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.mSpinnerStyle = SpinnerStyle.Translate; //默认模式
        this.spacing = getResources().getDimension(R.dimen.dp_2);
        paint.setTextSize(getResources().getDimension(R.dimen.sp_14));

        textWidth = paint.measureText(getContext().getString(R.string.common_no_more_data));
    }

    /**
     * Only records the flag and returns true for every input.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return true;
    }

    /**
     * Replaces all ball colors with one and marks it as user-chosen. The paint is updated at once
     * only mid-animation, since dispatchDraw sets each ball's color before drawing it anyway.
     */
    public BallPulseFooter setSingleColor(@ColorInt int color) {
        this.colors = new int[]{color};
        this.colorsSet =true;
        if(animating){
            paint.setColor(color);
        }
        return this;
    }

    //<editor-fold desc=" Footer">

    /**
     * 如果用户没有手动设置过颜色，就会解析颜色数组中的第二个作为主题色
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Example: colors {A, B} with no user color makes all balls A and the idle color B. A
        // single color {A} leaves the balls unchanged and sets the idle color to A under
        // 0x99-alpha white. An empty array changes nothing.
        if(!colorsSet && colors.length>1){
            this.setSingleColor(colors[0]);
            colorsSet = false;
        }
        if (!colorLocked) {
            if (colors.length > 1) {
                setDefaultColor(colors[1]);
            } else if (colors.length > 0) {
                setDefaultColor(ColorUtils.compositeColors(0x99ffffff, colors[0]));
            }
            colorLocked = false;
        }
    }

    //</editor-fold>

    //<editor-fold desc=" RefreshView">
    @Override
    public void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        if (noMoreData) {
            paint.setColor(0xff898989);
            canvas.drawText(getContext().getString(R.string.common_no_more_data),
                    (width - textWidth) / 2,
                    (height - paint.getTextSize()) / 2,
                    paint);
        } else {
            // Sizes follow the shorter side. Example: at 300 x 60 with spacing 2, xValue is 8 and
            // the ball pitch is 16 + 2. The centers land at x 132, 150 and 168, so the middle ball
            // sits on the center line, and each circle has a radius of about 2.7.
            float minScreen = Math.min(width, height);
            float xValue = (minScreen - spacing * 2f) / 7f;
            final float radius = xValue * 2;
            final float dx = (width / 2f) - (spacing + xValue * 2);
            final float y = height / 2f;
            final long time = System.currentTimeMillis();
            for (int i = 0; i < 3; i++) {
                // Each ball lags the previous one by 120 ms and repeats every 750 ms; until its
                // delay has passed, fraction stays 0.
                final long ms = time - startTime - 120 * (i + 1);
                final float fraction = ms > 0 ? (ms % 750) / (float) 750 : 0;
                final float value = interpolator.getInterpolation(fraction);
                canvas.save();
                // The vertical offset goes from 10 above y at value 0 to 3 above just before 0.5,
                // then from 3 below at 0.5 to 10 below at 1.
                canvas.translate(dx + i * radius + i * spacing, (value < .5) ? y - ((1 - value * 2 * .7f) * 10) : y + (-.4f + value * 2 * .7f) * 10);
                paint.setColor(colors[i % colors.length]);
                canvas.drawCircle(0, 0, xValue / 3, paint);
                canvas.restore();
            }
        }
        if (animating) {
            // Redraws every frame while animating; onFinish clears the flag, which stops the loop.
            postInvalidate();
        }
    }

    /**
     * The guard keeps repeated calls during one load from resetting the timing.
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        if (!animating) {
            invalidate();
            animating = true;
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Resets the timing so the next onStartAnimator starts fresh, and returns 0 for every call.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        animating = false;
        startTime = 0;
        // The paint takes the idle color again; the balls are still drawn in their own colors.
        paint.setColor(defaultColor);
        return 0;
    }

    //</editor-fold>

    public BallPulseFooter setDefaultColor(@ColorInt int defaultColor) {
        // A direct call keeps later setPrimaryColors calls from replacing this color.
        this.defaultColor = defaultColor;
        this.colorLocked = true;
        // While animating, the paint keeps its color until onFinish; the balls are drawn in their
        // own colors either way.
        if (!animating) {
            paint.setColor(defaultColor);
        }
        return this;
    }

    /**
     * Only stores the style; the constructor's default is Translate.
     */
    public BallPulseFooter setRefreshStyle(SpinnerStyle style) {
        this.mSpinnerStyle = style;
        return this;
    }

}
