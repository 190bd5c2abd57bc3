/*
 * Draws a play or pause glyph in code from the view's selected state. setSelected also invalidates
 * so the glyph swaps at once, and onDraw sizes the shape from half the shorter side, centred in
 * the view.
 */
package com.gardetor.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 播放/暂停按钮：未选中时画播放三角，选中（正在播放）时画暂停的两竖。
 */
public class PlayButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PlayButton(Context context) {
        this(context, null);
    }

    public PlayButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 120×90 view gives size 45, so the glyph is 45px tall around (60, 45).
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (isSelected()) {
            // Two bars, each a third of size wide, separated by one bar width; size 45 gives 15px
            // bars from cx-22.5 to cx-7.5 and from cx+7.5 to cx+22.5.
            float bar = size / 3f;
            canvas.drawRect(cx - bar * 1.5f, cy - size / 2f, cx - bar * 0.5f, cy + size / 2f, paint);
            canvas.drawRect(cx + bar * 0.5f, cy - size / 2f, cx + bar * 1.5f, cy + size / 2f, paint);
        } else {
            // The path is reused, so it is reset on each draw before the triangle is rebuilt.
            path.reset();
            // The triangle runs from cx - size/3 at its base to the tip at cx + size/2, so it sits
            // slightly right of centre.
            path.moveTo(cx - size / 3f, cy - size / 2f);
            path.lineTo(cx + size / 2f, cy);
            path.lineTo(cx - size / 3f, cy + size / 2f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
