/*
 * Keeps a single line of text scrolling as a marquee without end, by reporting itself focused at
 * all times.
 */
package com.gardetor.voice.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字：单行，过长时一直滚动，不需要获得焦点。
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * Returning true for every caller means any code that checks focus also sees this view as
     * focused.
     */
    @Override
    public boolean isFocused() {
        // The marquee only runs on a focused TextView.
        return true;
    }
}
