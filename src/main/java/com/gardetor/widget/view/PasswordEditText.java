/*
 * A password field with an eye icon at its end. The visible flag, false at first, decides whether
 * PasswordTransformationMethod masks the text. A tap in the icon's strip at the right edge flips
 * the flag and reapplies the mask and the icon's alpha.
 */
package com.gardetor.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 密码输入框：默认隐藏密码，点右侧的眼睛图标切换显示/隐藏。
 */
public class PasswordEditText extends AppCompatEditText {
    private final Drawable eyeIcon;
    private boolean visible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // mutate() gives this field its own drawable state, so changing the alpha doesn't change
        // the icon in other views.
        eyeIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view).mutate();
        eyeIcon.setBounds(0, 0, eyeIcon.getIntrinsicWidth(), eyeIcon.getIntrinsicHeight());
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Keeps the start, top and bottom drawables and puts the eye in the end slot.
        setCompoundDrawablesRelative(drawables[0], drawables[1], eyeIcon, drawables[3]);
        updateVisibility();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is the icon's width measured in from the right padding, e.g. width 600,
        // paddingRight 20, icon 48 gives x ≥ 532.
        if (event.getX() >= getWidth() - getPaddingRight() - eyeIcon.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                visible = !visible;
                updateVisibility();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateVisibility() {
        // A null transformation method shows the raw text.
        setTransformationMethod(visible ? null : PasswordTransformationMethod.getInstance());
        // The icon is faint while the password is hidden.
        eyeIcon.setAlpha(visible ? 255 : 100);
        if (getText() != null) {
            // Puts the cursor after the last character, e.g. at 8 for an 8-character password.
            setSelection(getText().length());
        }
    }
}
