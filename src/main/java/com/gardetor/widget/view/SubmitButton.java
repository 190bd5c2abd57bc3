/*
 * An AppCompatButton subclass with no added behaviour; its constructors only forward to the
 * parent, so layouts can refer to it by this name.
 */
package com.gardetor.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * 提交按钮（登录等表单的确认按钮）。
 */
public class SubmitButton extends AppCompatButton {

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
