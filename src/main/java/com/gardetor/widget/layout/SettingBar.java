/*
 * Builds one settings row in code: a horizontal layout holding a title that takes the spare width
 * and a grey value text that can carry an end icon. Callers fill it through the three setters;
 * nothing is read from XML attributes.
 */
package com.gardetor.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * 设置项的一行：左边标题，右边取值文字和图标（箭头或开关）。选中状态传给右侧图标，开关 selector 据此显示开/关。
 */
public class SettingBar extends LinearLayout {
    private final TextView leftView;
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp horizontal and 12dp vertical padding, converted to px at runtime.
        int padding = dp(16);
        setPadding(padding, dp(12), padding, dp(12));

        leftView = new TextView(context);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 makes the title fill whatever the value text leaves, pushing the
        // value to the end of the row.
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setTextColor(0xFF999999);
        rightView.setCompoundDrawablePadding(dp(6));
        rightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLeftText(CharSequence text) {
        leftView.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    public void setRightDrawable(@DrawableRes int id) {
        // Relative placement puts the icon at the end side, after the value text in left-to-right
        // layouts; an id of 0 removes it.
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, id, 0);
    }

    private int dp(int value) {
        // The cast truncates toward zero, e.g. 16dp at density 2.75 gives 44px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
