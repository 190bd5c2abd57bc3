// Stand-in for hjq ShapeView (com.hjq.shape): ShapeConstraintLayout, a ConstraintLayout drawing the shape its shape_* XML attributes set.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The builder puts the XML shape on this view's background.
        new ShapeDrawableBuilder(this, attrs);
    }
}
