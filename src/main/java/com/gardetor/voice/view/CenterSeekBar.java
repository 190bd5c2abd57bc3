/*
 * Draws a seek bar whose filled part runs from the track's midpoint to the thumb instead of from
 * the left end. The constructor blanks the progress layer of the standard track drawable so only
 * the background track is painted. onDraw then adds a rounded line from the centre to the thumb
 * position and repaints the thumb above it, so a progress of getMax()/2 shows no line at all.
 */
package com.gardetor.voice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 中间为零点的拖动条（音调、语速）：进度从中点画到滑块，向左为负、向右为正。
 */
public class CenterSeekBar extends AppCompatSeekBar {
    /**
     * Paint for the centre-to-thumb line; its colour, round caps and stroke width are set once in
     * the constructor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CenterSeekBar(Context context) {
        this(context, null);
    }

    public CenterSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF7BCB97);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // density * 3 turns 3dp into pixels, e.g. 9px at density 3.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        // Only the track stays; the part from the left end is replaced by the line from the centre.
        Drawable track = getProgressDrawable();
        if (track instanceof LayerDrawable) {
            // mutate() keeps other seek bars that share this drawable's state unchanged.
            track.mutate();
            ((LayerDrawable) track).setDrawableByLayerId(android.R.id.progress, new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // With no content width or a zero max the thumb position can't be computed; a max of 0
        // would divide by zero in the next lines.
        if (width <= 0 || getMax() <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + width / 2f;
        // Example: paddingLeft 10, width 200, progress 25 of max 100 gives thumbX 60, left of
        // centerX 110, so the line runs leftward for a negative value.
        float thumbX = getPaddingLeft() + width * getProgress() / (float) getMax();
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(centerX, y, thumbX, y, paint);
        // The thumb goes back on top of the line.
        Drawable thumb = getThumb();
        if (thumb != null) {
            int save = canvas.save();
            // The thumb's bounds are relative to the padded content area less the thumb offset, so
            // the canvas is moved there before the thumb is drawn.
            canvas.translate(getPaddingLeft() - getThumbOffset(), getPaddingTop());
            thumb.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
