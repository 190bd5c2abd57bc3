// Stand-in for hjq ShapeView (com.hjq.shape): ShapeDrawableBuilder, the background shape of every Shape* view.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.gardetor.voice.R;

/**
 * Fill (solid colour or gradient), stroke and corner radius of a view's background. The values
 * start from the view's shape_* XML attributes; intoBackground() puts a GradientDrawable built from
 * the current values on the view.
 */
public final class ShapeDrawableBuilder {

    private final View view;

    public int solidColor;
    /** Left-to-right fill gradient; when set it replaces solidColor. */
    public int[] solidGradientColors;
    public int strokeColor;
    /** Left-to-right stroke gradient; when set it replaces strokeColor. */
    public int[] strokeGradientColors;
    public int strokeWidth;
    public float radius;

    /** Reads the shape_* attributes and, when the XML sets any, puts the shape on the view. */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeDrawable);
        solidColor = a.getColor(R.styleable.ShapeDrawable_shape_solidColor, 0);
        if (a.hasValue(R.styleable.ShapeDrawable_shape_solidGradientStartColor)
                && a.hasValue(R.styleable.ShapeDrawable_shape_solidGradientEndColor)) {
            solidGradientColors = new int[]{
                    a.getColor(R.styleable.ShapeDrawable_shape_solidGradientStartColor, 0),
                    a.getColor(R.styleable.ShapeDrawable_shape_solidGradientEndColor, 0)};
        }
        strokeColor = a.getColor(R.styleable.ShapeDrawable_shape_strokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeDrawable_shape_strokeWidth, 0);
        radius = a.getDimension(R.styleable.ShapeDrawable_shape_radius, 0);
        boolean styled = a.getIndexCount() > 0;
        a.recycle();
        if (styled) {
            intoBackground();
        }
    }

    public void intoBackground() {
        view.setBackground(build());
    }

    private Drawable build() {
        GradientDrawable fill = shape(radius, solidGradientColors, solidColor);
        if (strokeWidth <= 0) {
            return fill;
        }
        if (strokeGradientColors == null) {
            fill.setStroke(strokeWidth, strokeColor);
            return fill;
        }
        // GradientDrawable cannot stroke with a gradient: the gradient shape lies under the fill,
        // which is inset by the stroke width.
        GradientDrawable ring = shape(radius, strokeGradientColors, strokeColor);
        fill.setCornerRadius(Math.max(0, radius - strokeWidth));
        LayerDrawable layers = new LayerDrawable(new Drawable[]{ring, fill});
        layers.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth);
        return layers;
    }

    private static GradientDrawable shape(float radius, int[] colors, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        if (colors != null && colors.length > 1) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(colors);
        } else {
            drawable.setColor(colors != null && colors.length == 1 ? colors[0] : color);
        }
        return drawable;
    }
}
