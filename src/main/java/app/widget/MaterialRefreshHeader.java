/*
 * Renders a Material-style pull-to-refresh header: a circular spinner that follows the pull, with
 * an optional filled wave drawn behind it. The refresh layout drives it in order. onStateChanged
 * resets the circle when a new pull starts, and onMoving maps each pull offset to the circle's
 * position, alpha and arrow progress. onReleased starts the spinner, and onFinish stops it and
 * shrinks the circle. The state and finishing fields carry over between these callbacks, so
 * offsets that arrive while refreshing or retracting leave the circle alone. Outside edit mode,
 * layout places the circle just above the top edge and translation brings it into view.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.gardetor.voice.R;
import com.scwang.smart.refresh.header.material.CircleImageView;
import com.scwang.smart.refresh.header.material.MaterialProgressDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 仿 material-design 风格 Header 标准
 */
public final class MaterialRefreshHeader extends SimpleComponent implements RefreshHeader {

    /**
     * These size codes are passed to progressDrawable.updateSizes by setSize; the large size also
     * uses a 56dp circle and the default size a 40dp one.
     */
    public static final int SIZE_LARGE = 0;
    public static final int SIZE_DEFAULT = 1;

    //<editor-fold desc="属性变量">
    public static final int DEFAULT_BACKGROUND_COLOR = 0xfffafafa;
    /**
     * Caps the second value passed to progressDrawable.setStartEndTrim(). At a full pull adjustedPercent is 1,
     * which gives 0.8.
     */
    public static final float PROGRESS_SCALE_LIMIT = 0.8f;

    /**
     * Set by onFinish and cleared when a new pull starts. While it is set and the drawable is stopped,
     * onMoving leaves the circle alone unless the user is dragging.
     */
    public boolean finishing = false;
    /**
     * Pixel side of the square circle view. onMeasure sizes the circle exactly to it, and onMoving
     * uses it to shape the translation and fade.
     */
    public int circleSize;
    public ImageView circleView;
    public MaterialProgressDrawable progressDrawable;
    /**
     * Last state received by onStateChanged; it is null until the first change.
     */
    public RefreshState state;
    /**
     * Pull depth up to the trigger height, while waveHeight holds the overshoot beyond it; both
     * shape the wave path in dispatchDraw.
     */
    public int pullHeight;
    public int waveHeight;
    public boolean waveEnabled = false;
    public Paint wavePaint;
    public Path wavePath;
    public boolean bounceEnabled = true;
    //</editor-fold>

    //<editor-fold desc="构造方法">
    public MaterialRefreshHeader(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read by index from the MaterialHeader styleable. Index 2 supplies the shadow
     * color for both groups, and setting a shadow switches this view to a software layer.
     */
    public MaterialRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mSpinnerStyle = SpinnerStyle.MatchLayout;
        this.setMinimumHeight((int) getResources().getDimension(R.dimen.dp_100));
        this.progressDrawable = new MaterialProgressDrawable(this);
        this.progressDrawable.setColorSchemeColors(
                0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800
        );
        this.circleView = new CircleImageView(context, DEFAULT_BACKGROUND_COLOR);
        this.circleView.setImageDrawable(progressDrawable);
        // The circle starts invisible; onMoving raises its alpha as the pull grows.
        this.circleView.setAlpha(0);
        this.addView(circleView);

        {
            // Starts at the default 40dp size; setSize can change it later.
            this.circleSize = (int) getResources().getDimension(R.dimen.dp_40);
            wavePath = new Path();

            wavePaint = new Paint();
            wavePaint.setAntiAlias(true);
            wavePaint.setStyle(Paint.Style.FILL);

            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);
            waveEnabled = a.getBoolean(9, waveEnabled);
            bounceEnabled = a.getBoolean(6, bounceEnabled);
            wavePaint.setColor(a.getColor(5, 0xFF11BBFF));
            if (a.hasValue(8)) {
                final int shadowRadio = a.getDimensionPixelOffset(8, 0);
                final int shadowColor = a.getColor(2, 0xff000000);
                wavePaint.setShadowLayer(shadowRadio, 0, 0, shadowColor);
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            // 第二组属性，有值时覆盖上面读取的结果
            waveEnabled = a.getBoolean(4, waveEnabled);
            bounceEnabled = a.getBoolean(1, bounceEnabled);
            if (a.hasValue(0)) {
                wavePaint.setColor(a.getColor(0, 0xFF11BBFF));
            }
            if (a.hasValue(3)) {
                final int shadowRadio = a.getDimensionPixelOffset(3, 0);
                final int shadowColor = a.getColor(2, 0xff000000);
                wavePaint.setShadowLayer(shadowRadio, 0, 0, shadowColor);
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            a.recycle();
        }
    }
    //</editor-fold>

    //<editor-fold desc="属性访问">

    /**
     * 设置外圆背景颜色
     */
    public MaterialRefreshHeader setCircleBackgroundColor(@ColorInt int color) {
        circleView.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置外圆背景颜色 {@link #setCircleBackgroundColor(int)}
     */
    public MaterialRefreshHeader setCircleBackgroundColorRes(@ColorRes int res) {
        setCircleBackgroundColor(ContextCompat.getColor(getContext(), res));
        return this;
    }

    /**
     * 设置进度的颜色
     */
    public MaterialRefreshHeader setColorSchemeColors(@ColorInt int... colors) {
        progressDrawable.setColorSchemeColors(colors);
        return this;
    }

    /**
     * 设置进度的颜色
     */
    public MaterialRefreshHeader setColorSchemeResources(@ColorRes int... resources) {
        // Each resource is resolved to a color in order, so the spinner uses the colors in the
        // order given.
        int[] colorRes = new int[resources.length];
        for (int i = 0; i < resources.length; i++) {
            colorRes[i] = ContextCompat.getColor(getContext(), resources[i]);
        }
        progressDrawable.setColorSchemeColors(colorRes);
        return this;
    }

    public MaterialRefreshHeader setBounceEnabled(boolean enabled) {
        bounceEnabled = enabled;
        return this;
    }

    /**
     * 是否绘制波浪
     */
    public MaterialRefreshHeader setWaveEnabled(boolean enabled) {
        // Takes effect for content translation only if set before onInitialized, which reads it
        // once; dispatchDraw and onMoving read it on every call.
        waveEnabled = enabled;
        return this;
    }

    /**
     * 设置显示大小
     *
     * @param size {@link #SIZE_LARGE} 或 {@link #SIZE_DEFAULT}
     */
    public MaterialRefreshHeader setSize(int size) {
        // Values other than SIZE_LARGE and SIZE_DEFAULT are ignored, and the new circleSize
        // applies from the next measure.
        if (size == SIZE_LARGE || size == SIZE_DEFAULT) {
            circleSize = (int) getResources().getDimension(size == SIZE_LARGE ? R.dimen.dp_56 : R.dimen.dp_40);
            // ImageView ignores setImageDrawable with the drawable it already holds. Clearing it
            // first makes the view pick up the drawable again after updateSizes(size).
            circleView.setImageDrawable(null);
            progressDrawable.updateSizes(size);
            circleView.setImageDrawable(progressDrawable);
        }
        return this;
    }
    //</editor-fold>

    //<editor-fold desc="实现方法">
    @Override
    public void dispatchDraw(Canvas canvas) {
        // The path runs down the left edge to pullHeight, curves to the right edge through a
        // control point 1.9 × waveHeight lower, and returns to the top; the fill closes it.
        // Example: pullHeight 200 and waveHeight 40 put the control point at y 276. Drawing the
        // path before super keeps the circle on top.
        if (waveEnabled) {
            wavePath.reset();
            wavePath.lineTo(0, pullHeight);
            wavePath.quadTo(getMeasuredWidth() / 2f, pullHeight + (waveHeight * 1.9f), getMeasuredWidth(), pullHeight);
            wavePath.lineTo(getMeasuredWidth(), 0);
            canvas.drawPath(wavePath, wavePaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The state is kept so onMoving can ignore pull offsets while refreshing.
        state = newState;
        // Undoes the scale-to-zero from onFinish and clears finishing, so onMoving tracks the new
        // pull.
        if (newState == RefreshState.PullDownToRefresh) {
            finishing = false;
            circleView.setVisibility(View.VISIBLE);
            circleView.setTranslationY(0);
            circleView.setScaleX(1);
            circleView.setScaleY(1);
        }
    }

    /**
     * Stops the spinner and returns 0 for every call.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        progressDrawable.stop();
        // The circle shrinks to nothing; finishing keeps onMoving from scaling it back during the
        // retract.
        circleView.animate().scaleX(0).scaleY(0);
        finishing = true;
        return 0;
    }

    /**
     * With the wave off, this asks the kernel to turn off default content translation for this
     * header. In edit mode, pullHeight and waveHeight are both set to half the header height, so
     * the preview draws the circle and the wave.
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        if (!waveEnabled) {
            kernel.requestDefaultTranslationContentFor(this, false);
        }
        if (isInEditMode()) {
            waveHeight = pullHeight = height / 2;
        }
    }

    /**
     * Returns early when there are no children. Example: width 1080 and a 120 px circle place it
     * at left 480, right 600, top -120 and bottom 0.
     */
    @Override //ViewGroup
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int width = getMeasuredWidth();
        int cl = (int) (width / 2f);
        int cfw = circleView.getMeasuredWidth();
        int cfh = circleView.getMeasuredHeight();
        // The circle is laid out fully above the header's top edge; translationY in onMoving pulls it
        // into view.
        int cy = -cfh;

        if (isInEditMode()) {// 编辑模式
            // The preview centers the circle on pullHeight and shows a full arrow at the maximum
            // trim.
            if (pullHeight > 0) {
                int hh = cfh / 2;
                int ll = cl - (cfw / 2);
                int tt = pullHeight - hh;
                int rr = cl + (cfw / 2);
                int bb = tt + cfh;
                circleView.layout(ll, tt, rr, bb);
                progressDrawable.showArrow(true);
                progressDrawable.setStartEndTrim(0f, PROGRESS_SCALE_LIMIT);
                progressDrawable.setArrowScale(1f);
                circleView.setAlpha(1f);
                circleView.setVisibility(View.VISIBLE);
                return;
            }
        }

        int ll = cl - (cfw / 2);
        int tt = cy;
        int rr = cl + (cfw / 2);
        int bb = tt + cfh;

        circleView.layout(ll, tt, rr, bb);
    }

    /**
     * The header takes the sizes from the specs whatever their mode, and the circle is forced to a
     * circleSize square.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widd = MeasureSpec.getSize(widthMeasureSpec);
        int hei = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widd, hei);
        circleView.measure(
                MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY)
        );
    }

    /**
     * Once the drawable is running, onMoving stops updating the circle unless the user drags
     * again.
     */
    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        progressDrawable.start();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Offsets reported while refreshing are ignored entirely, so the spinner keeps its place.
        if (state == RefreshState.Refreshing) {
            return;
        }
        if (waveEnabled) {
            // Example: offset 260 with height 200 gives pullHeight 200 and waveHeight 60.
            pullHeight = Math.min(offset, height);
            waveHeight = Math.max(0, offset - height);
            postInvalidate();
        }
        // Updates run while dragging, or when the spinner is idle and no finish is under way; this
        // keeps the circle still while the layout retracts.
        if (isDragging || (!progressDrawable.isRunning() && !finishing)) {

            @SuppressWarnings("UnnecessaryLocalVariable")
            int totalDragHeight = height;

            if (state != RefreshState.Refreshing) { // 百分比为触发高度的倍数
                // Below 40% of the trigger height adjustedPercent is 0, which hides the arrow; it
                // reaches 1 at the full height and is capped there. Example: height 200 and offset
                // 150 give a ratio of 0.75, adjustedPercent ≈ 0.58, a trim end ≈ 0.47 and a
                // rotation ≈ -0.008.
                float adjustedPercent = (float) Math.max(Math.min(1f, Math.abs(offset * 1f / totalDragHeight)) - 0.4, 0) * 5 / 3;
                // Tension counts only the pull beyond the trigger height, capped at twice that
                // height. Example: height 200 and offset 300 give 0.5, tensionPercent ≈ 0.22, and
                // with adjustedPercent 1 a rotation ≈ 0.29.
                float tensionSlingshotPercent = Math.max(0, Math.min(Math.abs(offset) - height, totalDragHeight * 2.0f) / totalDragHeight);
                float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;
                float provinceRotation = (0.4f * adjustedPercent - 0.25f + tensionPercent * 2f);
                float rotation = provinceRotation * 0.5f;
                progressDrawable.showArrow(true);
                progressDrawable.setStartEndTrim(0f, Math.min(PROGRESS_SCALE_LIMIT, adjustedPercent * PROGRESS_SCALE_LIMIT));
                progressDrawable.setArrowScale(Math.min(1f, adjustedPercent));
                progressDrawable.setProgressRotation(rotation);
            }

            // Below circleSize the circle moves with the offset, and beyond it at half speed.
            // Because layout puts the circle one height above the top, its top edge meets the
            // header top at an offset of circleSize.
            circleView.setTranslationY(Math.min(offset * 1.0f, offset / 2f + circleSize / 2f));
            // The circle is fully opaque once the offset reaches a quarter of circleSize, for
            // example 30 px for a 120 px circle.
            circleView.setAlpha(Math.min(1, offset * 4f / circleSize));
        }

    }
    //</editor-fold>

}
