// Stand-in for hjq ShapeView (com.hjq.shape): ShapeRadioButton, a RadioButton drawing the shape its shape_* XML attributes set.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeRadioButton extends AppCompatRadioButton {

    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The builder puts the XML shape on this view's background.
        new ShapeDrawableBuilder(this, attrs);
    }
}
