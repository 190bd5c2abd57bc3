/*
 * Builds a tab from the inflated TabItemViewBinding layout and fills its text and icon from the
 * android:text and android:src attributes given in XML, leaving the layout's own values where an
 * attribute is absent.
 */
package com.gardetor.voice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.binding.TabItemViewBinding;

/**
 * 作品页的一个 tab：图标加文字（tab_item_view），文字和图标取 android:text、android:src。
 * setSelected 会传给图标和文字，由它们的 selector 显示选中样式。
 */
public class TabItemView extends FrameLayout {
    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout to this FrameLayout as its child.
        TabItemViewBinding binding = TabItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Indices follow this array's order: 0 is src, 1 is text.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        CharSequence text = array.getText(1);
        if (text != null) {
            binding.tvTabView.setText(text);
        }
        if (array.hasValue(0)) {
            binding.ivTabView.setImageDrawable(array.getDrawable(0));
        }
        array.recycle();
    }
}
