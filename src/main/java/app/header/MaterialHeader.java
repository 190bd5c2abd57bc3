/*
 * Draws a pull-to-refresh header: a circular view holding a spinning progress drawable, with an
 * optional filled bezier wave behind it. The refresh layout drives it through callbacks. onMoving
 * maps the pull offset to the arc, arrow, rotation, position and fade of the circle and to the
 * wave shape. onReleased starts the spin, onFinish stops it and shrinks the circle, and
 * onStateChanged resets everything once a new pull begins. The fields state and isFinished carry
 * the phase between callbacks.
 */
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

import com.scwang.smart.refresh.header.material.CircleImageView;
import com.scwang.smart.refresh.header.material.MaterialProgressDrawable;
import com.scwang.smart.refresh.header.material.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import androidx.annotation.ColorInt;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_LARGE = 1;
    public static final int DEFAULT_BACKGROUND_COLOR = 0xfffafafa;
    @VisibleForTesting
    public static final int SIZE_LARGE_DP = 40;
    @VisibleForTesting
    public static final int SIZE_NORMAL_DP = 56;
    public static final float MAX_PROGRESS_SCALE = .8f;

    /**
     * Diameter of the circle in pixels; onMeasure sizes the image to it, and onMoving uses it for
     * position and fade.
     */
    public int circleSize;
    /**
     * waveHeight and offsetHeight are written by onMoving and onInitialized and read by
     * dispatchDraw and onLayout.
     */
    public int waveHeight;
    public int offsetHeight;
    public Paint paint;
    public Path wavePath;
    public boolean showBezierWave = false;
    public ImageView imageView;
    public boolean isFinished;
    public RefreshState state;
    public boolean scrollableWhenRefreshing = true;
    public MaterialProgressDrawable progressDrawable;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mSpinnerStyle = SpinnerStyle.MatchLayout;
        this.setMinimumHeight(SmartUtil.dp2px(100.0F));
        this.progressDrawable = new MaterialProgressDrawable(this);
        this.progressDrawable.setColorSchemeColors(0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        this.imageView = new CircleImageView(context, DEFAULT_BACKGROUND_COLOR);
        this.imageView.setImageDrawable(progressDrawable);
        // The circle starts fully transparent; onMoving fades it in as the pull grows.
        this.imageView.setAlpha(0f);
        this.addView(imageView);
        // Starts at 40dp, the SIZE_LARGE_DP value, which setStyle can change later; at density 2
        // this is 80 pixels.
        this.circleSize = (int) (SIZE_LARGE_DP * getResources().getDisplayMetrics().density);
        this.wavePath = new Path();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);
        // Attributes are read in two rounds: the srl-prefixed ones first, then the mh-prefixed
        // ones. The second round overwrites the wave and scroll flags and, where present, the
        // color and shadow.
        this.showBezierWave = ta.getBoolean(R.styleable.MaterialHeader_srlShowBezierWave, showBezierWave);
        this.scrollableWhenRefreshing = ta.getBoolean(R.styleable.MaterialHeader_srlScrollableWhenRefreshing, scrollableWhenRefreshing);
        this.paint.setColor(ta.getColor(R.styleable.MaterialHeader_srlPrimaryColor, 0xff11bbff));
        if (ta.hasValue(R.styleable.MaterialHeader_srlShadowRadius)) {
            int shadowRadius = ta.getDimensionPixelOffset(R.styleable.MaterialHeader_srlShadowRadius, 0);
            int shadowColor = ta.getColor(R.styleable.MaterialHeader_mhShadowColor, 0xff000000);
            this.paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            // Hardware-accelerated drawing ignores paint shadow layers on shapes on many Android
            // versions, so the view switches to a software layer.
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        this.showBezierWave = ta.getBoolean(R.styleable.MaterialHeader_mhShowBezierWave, showBezierWave);
        this.scrollableWhenRefreshing = ta.getBoolean(R.styleable.MaterialHeader_mhScrollableWhenRefreshing, scrollableWhenRefreshing);
        if (ta.hasValue(R.styleable.MaterialHeader_mhPrimaryColor)) {
            this.paint.setColor(ta.getColor(R.styleable.MaterialHeader_mhPrimaryColor, 0xff11bbff));
        }
        if (ta.hasValue(R.styleable.MaterialHeader_mhShadowRadius)) {
            int shadowRadius = ta.getDimensionPixelOffset(R.styleable.MaterialHeader_mhShadowRadius, 0);
            int shadowColor = ta.getColor(R.styleable.MaterialHeader_mhShadowColor, 0xff000000);
            this.paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        ta.recycle();
    }

    public MaterialHeader setCircleBackgroundColor(@ColorInt int color) {
        this.imageView.setBackgroundColor(color);
        return this;
    }

    public MaterialHeader setCircleBackgroundColorResource(@ColorRes int res) {
        return setCircleBackgroundColor(ContextCompat.getColor(this.getContext(), res));
    }

    public MaterialHeader setColorSchemeColors(@ColorInt int... colors) {
        this.progressDrawable.setColorSchemeColors(colors);
        return this;
    }

    public MaterialHeader setColorSchemeResources(@ColorRes int... res) {
        final Context context = getContext();
        int[] colorRes = new int[res.length];
        for (int i = 0; i < res.length; i++) {
            colorRes[i] = ContextCompat.getColor(context, res[i]);
        }
        return setColorSchemeColors(colorRes);
    }

    public MaterialHeader setStyle(int style) {
        if (style != STYLE_LARGE && style != STYLE_NORMAL) {
            return this;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // STYLE_NORMAL picks 56dp and STYLE_LARGE 40dp; at density 3 that gives 168 and 120
        // pixels.
        int circleSize = (int) ((style == STYLE_NORMAL ? SIZE_NORMAL_DP : SIZE_LARGE_DP) * dm.density);
        this.circleSize = circleSize;
        // ImageView ignores a call that sets the drawable it already holds. Clearing it first
        // makes the view take the drawable up again after updateSizes(style).
        this.imageView.setImageDrawable(null);
        this.progressDrawable.updateSizes(style);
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
    public void setPrimaryColors(@ColorInt int... colors) {
        // Only the first color is used, for the wave paint; an empty array leaves the paint as it
        // is.
        if (colors.length > 0) {
            this.paint.setColor(colors[0]);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The closed shape runs from the top-left corner down to offsetHeight, curves to the right
        // edge through a mid-width control point 1.9 wave heights lower, then returns to the
        // top-right corner. It is drawn before super, so the circle sits on top.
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
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        final ImageView view = this.imageView;
        progressDrawable.stop();
        // The circle shrinks to zero in an animation. onStateChanged restores its scale at the next
        // PullDownToRefresh.
        view.animate().scaleX(0).scaleY(0);
        // Until the next pull resets this flag, onMoving stops moving the circle after release.
        isFinished = true;
        return 0;
    }

    // 初始化
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Without the wave, the kernel is asked not to apply its default content translation for
        // this header.
        if (!showBezierWave) {
            kernel.requestDefaultTranslationContentFor(this, false);
        }
        // In the layout editor no pull happens, so both heights are set to half the header height,
        // giving the preview a wave and a circle position.
        if (isInEditMode()) {
            offsetHeight = waveHeight = height / 2;
        }
    }

    // 开始动画
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        this.progressDrawable.start();
    }

    // 拖动中
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (state == RefreshState.Refreshing) {
            return;
        }
        if (showBezierWave) {
            // The flat part follows the offset up to the header height; only the overshoot past it
            // deepens the wave. With offset 150 and height 100 this gives 100 and 50, putting the
            // control point at y 195.
            offsetHeight = Math.min(offset, height);
            waveHeight = Math.max(0, offset - height);
            postInvalidate();
        }
        // The arc and circle follow the offset while the finger is down, or after release only
        // while the spinner has not started and onFinish has not run.
        if (isDragging || (!progressDrawable.isRunning() && !isFinished)) {
            if (state != RefreshState.Refreshing) {
                // With height 100 and offset 150: dragPercent is 1, extraOS 50,
                // tensionSlingshotPercent 0.5, tensionPercent (0.125 - 0.015625) * 2 = 0.21875 and
                // strokeStart (1 - 0.4) * 5/3 = 1. That gives trim end 0.8, arrow scale 1 and
                // rotation (-0.25 + 0.4 + 0.4375) * 0.5 = 0.29375.
                float originalDragPercent = 1f * offset / height;
                float dragPercent = Math.min(1f, Math.abs(originalDragPercent));
                float extraOS = Math.abs(offset) - height;
                float slingshotDist = height;
                float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, slingshotDist * 2) / slingshotDist);
                float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;

                // strokeStart stays 0 until the pull passes 40 percent of the height, and reaches
                // 1 at the full height.
                float strokeStart = (float) Math.max(dragPercent - .4, 0) * 5 / 3;
                progressDrawable.showArrow(true);
                progressDrawable.setStartEndTrim(0f, Math.min(MAX_PROGRESS_SCALE, strokeStart * MAX_PROGRESS_SCALE));
                progressDrawable.setArrowScale(Math.min(1f, strokeStart));
                progressDrawable.setProgressRotation((-0.25f + .4f * strokeStart + tensionPercent * 2) * .5f);
            }
            ImageView view = imageView;
            // The circle follows the finger exactly until the offset reaches circleSize, then
            // moves at half speed. With circleSize 80, offset 10 gives 10 and offset 150 gives
            // min(150, 115) = 115.
            view.setTranslationY(Math.min(offset, offset / 2f + circleSize / 2f));
            // Alpha reaches 1 once the offset is a quarter of circleSize; with circleSize 80,
            // offset 10 gives 0.5.
            view.setAlpha(Math.min(1f, offset * 4f / circleSize));
        }
    }

    // 状态变化
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        final ImageView view = this.imageView;
        // State is stored before the switch so that onMoving sees the new state.
        this.state = newState;
        switch (newState) {
            // Only a new pull resets the circle; other states leave it as earlier callbacks set
            // it, and its alpha is left for onMoving to recompute from the offset.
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
        // The header takes the sizes offered by the specs whatever their mode, and the circle is
        // forced to a circleSize square.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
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
        if (isInEditMode() && offsetHeight > 0) {
            // In the editor, the circle is centred on offsetHeight and shown with a full arc and
            // arrow, so the preview shows a resting spinner.
            int top = offsetHeight - childHeight / 2;
            mCircleView.layout(width / 2 - childWidth / 2, top, width / 2 + childWidth / 2, top + childHeight);
            progressDrawable.showArrow(true);
            progressDrawable.setStartEndTrim(0f, MAX_PROGRESS_SCALE);
            progressDrawable.setArrowScale(1);
            mCircleView.setAlpha(1f);
            mCircleView.setVisibility(VISIBLE);
        } else {
            // The circle sits just above the top edge, with its bottom at 0. The translationY set
            // in onMoving slides it into view.
            mCircleView.layout(width / 2 - childWidth / 2, -childHeight, width / 2 + childWidth / 2, 0);
        }
    }
}
