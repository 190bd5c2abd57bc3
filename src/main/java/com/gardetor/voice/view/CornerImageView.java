/*
 * Clips an image view to a rounded rectangle covering its whole bounds. The corner radius is read
 * once from android:radius in the constructor and reused by the outline provider each time the
 * outline is requested.
 */
package com.gardetor.voice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：内容裁剪成圆角矩形，圆角取 android:radius，默认 8dp。
 */
public class CornerImageView extends AppCompatImageView {

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
        // Falls back to 8dp converted to pixels when the attribute is absent, e.g. 24px at density
        // 3; getDimension returns the attribute already in px.
        final float radius = array.getDimension(0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        // The TypedArray is released as soon as the radius is read; the outline provider only
        // keeps the float.
        array.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
