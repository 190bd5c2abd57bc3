// Stand-in for hjq ShapeView (com.hjq.shape): ShapeCheckBox, a CheckBox drawing the shape its shape_* XML attributes set.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeCheckBox extends AppCompatCheckBox {

    public ShapeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The builder puts the XML shape on this view's background.
        new ShapeDrawableBuilder(this, attrs);
    }
}
