package app.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import ci.c_2;

import di.d_2;
import di.e_2;
import di.f_2;

import hi.b_2;

import x.l_2;
import x.m1_2;
import x.n_2;
import androidx.annotation.NonNull;

/**
 * Header that can fill a wave under the pulled area and fades and slides a circular image view in
 * as the user drags.
 */
public class MaterialHeader extends b_2 implements d_2 {

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_LARGE = 1;
    public static final int DEFAULT_BACKGROUND_COLOR = 0xfffafafa;
    @m1_2
    public static final int SIZE_LARGE_DP = 40;
    @m1_2
    public static final int SIZE_NORMAL_DP = 56;
    public static final float MAX_PROGRESS_SCALE = .8f;

    public int circleSize;
    public int waveHeight;
    public int offsetHeight;
    public Paint paint;
    public Path wavePath;
    public boolean showBezierWave = false;
    public ImageView imageView;
    public boolean isFinished;
    public ei.b_2 state;
    public boolean scrollableWhenRefreshing = true;
    public c_2 progressDrawable;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.b = ei.c_2.h;
        this.setMinimumHeight(ii.b_2.c(100.0F));
        this.progressDrawable = new c_2(this);
        this.progressDrawable.h(0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        this.imageView = new ci.b_2(context, DEFAULT_BACKGROUND_COLOR);
        this.imageView.setImageDrawable(progressDrawable);
        this.imageView.setAlpha(0f);
        this.addView(imageView);
        // Starts at the 40 dp size, which is 80 px at density 2.0, until setStyle changes it. The
        // new size takes effect at the next measure.
        this.circleSize = (int) (SIZE_LARGE_DP * getResources().getDisplayMetrics().density);
        this.wavePath = new Path();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        // The srl attributes are read first and the mh attributes after them. Each mh read falls
        // back to the value just read, so an mh attribute wins whenever it is set.
        TypedArray ta = context.obtainStyledAttributes(attrs, ci.d_2.b_2.MaterialHeader);
        this.showBezierWave = ta.getBoolean(ci.d_2.b_2.MaterialHeader_srlShowBezierWave, showBezierWave);
        this.scrollableWhenRefreshing = ta.getBoolean(ci.d_2.b_2.MaterialHeader_srlScrollableWhenRefreshing, scrollableWhenRefreshing);
        this.paint.setColor(ta.getColor(ci.d_2.b_2.MaterialHeader_srlPrimaryColor, 0xff11bbff));
        if (ta.hasValue(ci.d_2.b_2.MaterialHeader_srlShadowRadius)) {
            int shadowRadius = ta.getDimensionPixelOffset(ci.d_2.b_2.MaterialHeader_srlShadowRadius, 0);
            int shadowColor = ta.getColor(ci.d_2.b_2.MaterialHeader_mhShadowColor, 0xff000000);
            this.paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            // On hardware-accelerated views before API 28, shadow layers on non-text drawing
            // render only in software, so setting a shadow also switches the layer type.
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        this.showBezierWave = ta.getBoolean(ci.d_2.b_2.MaterialHeader_mhShowBezierWave, showBezierWave);
        this.scrollableWhenRefreshing = ta.getBoolean(ci.d_2.b_2.MaterialHeader_mhScrollableWhenRefreshing, scrollableWhenRefreshing);
        if (ta.hasValue(ci.d_2.b_2.MaterialHeader_mhPrimaryColor)) {
            this.paint.setColor(ta.getColor(ci.d_2.b_2.MaterialHeader_mhPrimaryColor, 0xff11bbff));
        }
        if (ta.hasValue(ci.d_2.b_2.MaterialHeader_mhShadowRadius)) {
            int shadowRadius = ta.getDimensionPixelOffset(ci.d_2.b_2.MaterialHeader_mhShadowRadius, 0);
            int shadowColor = ta.getColor(ci.d_2.b_2.MaterialHeader_mhShadowColor, 0xff000000);
            this.paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Returns the TypedArray for reuse. Nothing may be read from ta after this.
        ta.recycle();
    }

    public MaterialHeader setCircleBackgroundColor(@l_2 int color) {
        this.imageView.setBackgroundColor(color);
        return this;
    }

    public MaterialHeader setCircleBackgroundColorResource(@n_2 int res) {
        return setCircleBackgroundColor(m1.d_2.f(this.getContext(), res));
    }

    public MaterialHeader setColorSchemeColors(@l_2 int... colors) {
        this.progressDrawable.h(colors);
        return this;
    }

    public MaterialHeader setColorSchemeResources(@n_2 int... res) {
        final Context context = getContext();
        int[] colorRes = new int[res.length];
        for (int i = 0; i < res.length; i++) {
            colorRes[i] = m1.d_2.f(context, res[i]);
        }
        return setColorSchemeColors(colorRes);
    }

    /**
     * Any value other than STYLE_NORMAL or STYLE_LARGE leaves the header unchanged.
     */
    public MaterialHeader setStyle(int style) {
        if (style != STYLE_LARGE && style != STYLE_NORMAL) {
            return this;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // NORMAL takes 56 dp and LARGE takes 40 dp. At density 2.0 that is 112 or 80 px. No
        // relayout is requested here.
        int circleSize = (int) ((style == STYLE_NORMAL ? SIZE_NORMAL_DP : SIZE_LARGE_DP) * dm.density);
        this.circleSize = circleSize;
        // ImageView ignores a call that sets the drawable it already holds. Clearing it first
        // makes the view take the drawable up again after p(style).
        this.imageView.setImageDrawable(null);
        this.progressDrawable.p(style);
        this.imageView.setImageDrawable(progressDrawable);
        return this;
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        this.showBezierWave = show;
        return this;
    }

    public MaterialHeader setScrollableWhenRefreshing(boolean scrollable) {
        this.scrollableWhenRefreshing = scrollable;
        return this;
    }

    @Override
    @Deprecated
    public void d(@l_2 int... colors) {
        // Only the first color is used, for the wave paint. An empty call changes nothing.
        if (colors.length > 0) {
            this.paint.setColor(colors[0]);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The wave is drawn before the children so the circle stays on top. Example: width 1080,
        // offsetHeight 200 and waveHeight 50 give a curve from (0,200) to (1080,200) with its
        // control point at (540,295).
        if (showBezierWave) {
            wavePath.reset();
            wavePath.lineTo(0, offsetHeight);
            wavePath.quadTo(getMeasuredWidth() / 2f, offsetHeight + waveHeight * 1.9f, getMeasuredWidth(), offsetHeight);
            wavePath.lineTo(getMeasuredWidth(), 0);
            canvas.drawPath(wavePath, paint);
        }
        super.dispatchDraw(canvas);
    }

    // 刷新结束
    @Override
    public int f(@NonNull f_2 layout, boolean success) {
        final ImageView view = this.imageView;
        progressDrawable.stop();
        // The circle shrinks to zero in an animation. b restores its scale at the next
        // PullDownToRefresh.
        view.animate().scaleX(0).scaleY(0);
        // Until the next pull resets this flag, n stops moving the circle after release.
        isFinished = true;
        return 0;
    }

    // 初始化
    @Override
    public void g(@NonNull e_2 kernel, int height, int maxDragHeight) {
        if (!showBezierWave) {
            kernel.m(this, false);
        }
        // In the editor preview, both offsets are half the height so the wave and circle show
        // without a drag.
        if (isInEditMode()) {
            offsetHeight = waveHeight = height / 2;
        }
    }

    // 开始动画
    @Override
    public void h(@NonNull f_2 refreshLayout, int height, int extendHeight) {
        this.progressDrawable.start();
    }

    // 拖动中
    @Override
    public void n(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // While Refreshing, nothing is updated, so the running progress is left alone.
        if (state == ei.b_2.Refreshing) {
            return;
        }
        if (showBezierWave) {
            // Example: height 200 and offset 260 give offsetHeight 200 and waveHeight 60. Below
            // height, waveHeight stays 0.
            offsetHeight = Math.min(offset, height);
            waveHeight = Math.max(0, offset - height);
            postInvalidate();
        }
        // Updates happen while dragging, or after release until the progress starts or the refresh
        // finishes.
        if (isDragging || (!progressDrawable.isRunning() && !isFinished)) {
            if (state != ei.b_2.Refreshing) {
                // height must be nonzero, or the float division yields Infinity or NaN.
                float originalDragPercent = 1f * offset / height;
                float dragPercent = Math.min(1f, Math.abs(originalDragPercent));
                float extraOS = Math.abs(offset) - height;
                float slingshotDist = height;
                // The overshoot past height is capped at 2 × height. Example: height 200 and
                // offset 400 give t = 1, so tensionPercent = (0.25 − 0.0625) × 2 = 0.375. At t = 2
                // it peaks at 0.5.
                float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, slingshotDist * 2) / slingshotDist);
                float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;

                // This stays 0 up to 40% of height and reaches 1 at full height. For example,
                // dragPercent 0.7 gives 0.5.
                float strokeStart = (float) Math.max(dragPercent - .4, 0) * 5 / 3;
                progressDrawable.n(true);
                progressDrawable.l(0f, Math.min(MAX_PROGRESS_SCALE, strokeStart * MAX_PROGRESS_SCALE));
                progressDrawable.g(Math.min(1f, strokeStart));
                // At full drag with the maximum tension, this is (−0.25 + 0.4 + 1) × 0.5 = 0.575.
                progressDrawable.i((-0.25f + .4f * strokeStart + tensionPercent * 2) * .5f);
            }
            ImageView view = imageView;
            // Example with circleSize 100: offset 60 gives 60, and offset 300 gives min(300, 200)
            // = 200. The circle follows the finger at first and then lags at half speed.
            view.setTranslationY(Math.min(offset, offset / 2f + circleSize / 2f));
            // With circleSize 100, the circle is fully opaque once offset reaches 25.
            view.setAlpha(Math.min(1f, offset * 4f / circleSize));
        }
    }

    // 状态变化
    @Override
    public void b(@NonNull f_2 refreshLayout, @NonNull ei.b_2 oldState, @NonNull ei.b_2 newState) {
        final ImageView view = this.imageView;
        // State is stored before the switch so that n sees the new state.
        this.state = newState;
        switch (newState) {
            case PullDownToRefresh:
                isFinished = false;
                view.setVisibility(VISIBLE);
                view.setTranslationY(0);
                view.setScaleX(1);
                view.setScaleY(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // The header takes whatever size it is offered. The circle is always an exact circleSize
        // square.
        this.imageView.measure(MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View mCircleView = imageView;
        final int width = getMeasuredWidth();
        final int childWidth = mCircleView.getMeasuredWidth();
        final int childHeight = mCircleView.getMeasuredHeight();
        // In the editor preview, the circle is centred on offsetHeight and shown at full alpha.
        if (isInEditMode() && offsetHeight > 0) {
            int top = offsetHeight - childHeight / 2;
            mCircleView.layout(width / 2 - childWidth / 2, top, width / 2 + childWidth / 2, top + childHeight);
            progressDrawable.n(true);
            progressDrawable.l(0f, MAX_PROGRESS_SCALE);
            progressDrawable.g(1);
            mCircleView.setAlpha(1f);
            mCircleView.setVisibility(VISIBLE);
        } else {
            // The circle sits just above the top edge, with its bottom at 0. The translationY set
            // in n slides it into view.
            mCircleView.layout(width / 2 - childWidth / 2, -childHeight, width / 2 + childWidth / 2, 0);
        }
    }
}
