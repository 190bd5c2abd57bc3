// Stand-in for hjq ShapeView (com.hjq.shape): ShapeFrameLayout, a FrameLayout drawing the shape its shape_* XML attributes set.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeFrameLayout extends FrameLayout {

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The builder puts the XML shape on this view's background.
        new ShapeDrawableBuilder(this, attrs);
    }
}
