/*
 * An edit text that shows a clear icon at its end only while it has focus and non-empty text.
 * updateIcon recomputes this after every text or focus change. onTouchEvent treats a touch in the
 * icon's strip at the right edge as a tap on it and empties the field on release.
 */
package com.gardetor.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点它清空输入。
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * Loaded once, with its bounds set to its intrinsic size so setCompoundDrawablesRelative can
     * use it directly.
     */
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Applies the icon state for whatever text was set from XML.
        updateIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the end drawable; updateIcon keeps it non-null only while the icon shows, so
        // the strip is tappable only then.
        Drawable end = getCompoundDrawablesRelative()[2];
        // Example: width 600, paddingRight 20, icon 48 wide: touches at x ≥ 532 hit the icon.
        if (end != null && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            // Every event in the strip is consumed, so the text field doesn't handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateIcon() {
        // The TextView constructor sets the text before clearIcon exists.
        if (clearIcon == null) {
            return;
        }
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Keeps the other three compound drawables and swaps only the end slot.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }
}
