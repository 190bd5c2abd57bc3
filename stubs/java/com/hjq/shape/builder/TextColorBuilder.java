// Stand-in for hjq ShapeView (com.hjq.shape): TextColorBuilder, the text colour of ShapeTextView.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gardetor.voice.R;

/**
 * Text colour of a TextView: starts from shape_textColor (or the view's current colour);
 * intoTextColor() puts textColor on the view.
 */
public final class TextColorBuilder {

    private final TextView view;

    public int textColor;

    public TextColorBuilder(TextView view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeTextColor);
        boolean styled = a.hasValue(R.styleable.ShapeTextColor_shape_textColor);
        textColor = a.getColor(R.styleable.ShapeTextColor_shape_textColor, view.getCurrentTextColor());
        a.recycle();
        if (styled) {
            intoTextColor();
        }
    }

    public void intoTextColor() {
        view.setTextColor(textColor);
    }
}
