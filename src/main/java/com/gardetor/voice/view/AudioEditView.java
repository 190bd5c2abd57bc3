/*
 * A FrameLayout that inflates the waveform layout as its child, then draws dimming masks and two
 * handle lines over it in dispatchDraw. The range is held as fractions of the padded content
 * width, and toX converts a fraction to a pixel x. A touch picks the nearest handle within
 * touchRange and drags it, telling the listener when the drag starts and ends. setMediaInfo must
 * come before setRange, because setRange does nothing while the duration is zero.
 */
package com.gardetor.voice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.gardetor.voice.data.MediaInfo;

import app.binding.AudioEditViewBinding;

/**
 * 音频裁剪的区间选择：在音频波形（view_audio_edit）上拖动左右两个把手选出一段。
 * 区间以占总时长的比例（0 到 1）报告给 {@link OnRangeChangeListener}。
 */
public class AudioEditView extends FrameLayout {

    public interface OnRangeChangeListener {
        /** A handle was touched; the values are the range before the drag. */
        void onRangeChangeStart(float minValue, float maxValue);

        /** The drag ended with this range. */
        void onRangeChanged(float minValue, float maxValue);
    }

    /**
     * Which handle the current gesture moves; NONE between gestures.
     */
    private static final int NONE = 0;
    private static final int MIN = 1;
    private static final int MAX = 2;

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    /**
     * A handle reacts to touches up to 24 dp away on either side.
     */
    private final float touchRange;
    private long duration;
    /**
     * Invariant: 0 <= minValue <= maxValue <= 1, kept by setRange, clamp and the drag limits.
     */
    private float minValue = 0f;
    private float maxValue = 1f;
    private int dragging = NONE;
    private OnRangeChangeListener listener;

    public AudioEditView(Context context) {
        this(context, null);
    }

    public AudioEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AudioEditViewBinding.inflate(LayoutInflater.from(context), this);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        touchRange = 24 * density;
        handlePaint.setColor(0xFF7BCB97);
        handlePaint.setStrokeWidth(3 * density);
        maskPaint.setColor(0x99000000);
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        duration = mediaInfo.getDuration();
        invalidate();
    }

    /**
     * Selects start..end, in milliseconds of the audio set by {@link #setMediaInfo}.
     */
    public void setRange(long start, long end) {
        if (duration <= 0) {
            return;
        }
        // Example: duration 60000, start 15000, end 45000 gives 0.25 and 0.75. An end past the
        // duration clamps to 1, and an end before the start collapses onto minValue.
        minValue = clamp(start / (float) duration);
        maxValue = Math.max(minValue, clamp(end / (float) duration));
        invalidate();
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The waveform child draws first, so the masks and lines land on top of it.
        super.dispatchDraw(canvas);
        float left = toX(minValue);
        float right = toX(maxValue);
        int height = getHeight();
        // The parts outside the range are dimmed.
        canvas.drawRect(getPaddingLeft(), 0, left, height, maskPaint);
        // The right mask runs from the right handle to the inner edge of the right padding.
        canvas.drawRect(right, 0, getWidth() - getPaddingRight(), height, maskPaint);
        canvas.drawLine(left, 0, left, height, handlePaint);
        canvas.drawLine(right, 0, right, height, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - toX(minValue));
                float toMax = Math.abs(x - toX(maxValue));
                // Farther than touchRange from both handles: the view declines the gesture, so it
                // receives no further events for it.
                if (Math.min(toMin, toMax) > touchRange) {
                    return false;
                }
                // A tie picks MAX. When both handles sit on the same spot they can therefore only
                // be pulled apart to the right, since MAX cannot go below minValue.
                dragging = toMin < toMax ? MIN : MAX;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onRangeChangeStart(minValue, maxValue);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: width 1000 with 20 px padding on each side gives content 960; x = 500
                // gives (500 - 20) / 960 = 0.5.
                float value = clamp((x - getPaddingLeft()) / contentWidth());
                if (dragging == MIN) {
                    // Each handle stops at the other, so the two never cross.
                    minValue = Math.min(value, maxValue);
                } else if (dragging == MAX) {
                    maxValue = Math.max(value, minValue);
                }
                // The listener hears nothing during the move, only at the end of the gesture.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture also reports its range as it stands, so the listener always
                // sees where the handles stopped.
                if (dragging != NONE && listener != null) {
                    listener.onRangeChanged(minValue, maxValue);
                }
                dragging = NONE;
                return true;
            default:
                // Other actions are consumed only while a handle is being dragged.
                return dragging != NONE;
        }
    }

    private float contentWidth() {
        // The minimum of 1 keeps division and scaling finite before the view has been laid out.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float toX(float value) {
        return getPaddingLeft() + value * contentWidth();
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
