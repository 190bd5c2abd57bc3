/*
 * Draws a live waveform from a window of at most 80 samples. addData turns each byte into an
 * amplitude in 0..1, appends it and shifts the oldest out once the window is full. onDraw lays the
 * bars out right-aligned so the newest sits at the right edge.
 */
package com.gardetor.voice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 录音波形：每个采样画成一根竖线，最新的在最右边，旧的向左移出。
 */
public class WaveView extends View {
    /**
     * Window size; it also divides the view width into bar slots.
     */
    private static final int MAX_SAMPLES = 80;

    private final float[] samples = new float[MAX_SAMPLES];
    private int count;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF7BCB97);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Adds one sampled byte of the recording; its magnitude (0..128) sets the bar height.
     */
    public void addData(byte data) {
        // Example: byte -64 gives 64/128 = 0.5; byte -128 gives exactly 1.
        float amplitude = Math.abs((int) data) / 128f;
        // When full, slots 1..79 move down one and count drops to 79, so the new sample lands in
        // slot 79.
        if (count == MAX_SAMPLES) {
            System.arraycopy(samples, 1, samples, 0, MAX_SAMPLES - 1);
            count--;
        }
        samples[count++] = amplitude;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // step is one slot's width; bar strokes are half a slot, at least 1px.
        float step = getWidth() / (float) MAX_SAMPLES;
        // Bar half-height scales to centerY, so an amplitude of 1 spans the full height.
        float centerY = getHeight() / 2f;
        paint.setStrokeWidth(Math.max(1f, step / 2f));
        for (int i = 0; i < count; i++) {
            // Bar i sits count - i slots from the right edge, so the newest (i = count - 1) is at
            // width - step/2.
            float x = getWidth() - (count - i - 0.5f) * step;
            // A silent sample still shows as a short bar.
            float half = Math.max(step / 4f, samples[i] * centerY);
            canvas.drawLine(x, centerY - half, x, centerY + half, paint);
        }
    }
}
