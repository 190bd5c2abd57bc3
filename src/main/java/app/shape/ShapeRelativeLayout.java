/*
 * A RelativeLayout whose shaped background comes from a ShapeViewHelper built from the
 * ShapeRelativeLayout styleable attributes, with one static ShapeDefaults as fallback. Every
 * constructor chains to the three-argument one, which reads the attributes, builds the helper,
 * recycles the array and then applies the helper.
 */
package app.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import shapehelper.ShapeViewHelper;

import shaperes.R;

import shapestyle.ShapeDefaults;

public class ShapeRelativeLayout extends RelativeLayout {
    /**
     * Static, so every instance shares this one defaults object.
     */
    public static final ShapeDefaults defaults = new ShapeDefaults(0);

    public final ShapeViewHelper shapeHelper;

    public ShapeRelativeLayout(Context context) {
        this(context, null, 0);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ShapeRelativeLayout);

        shapeHelper = new ShapeViewHelper(this, typedArray, defaults);

        // Recycled only after the helper has read from it, because a recycled TypedArray must not
        // be used again.
        typedArray.recycle();

        shapeHelper.apply();
    }

    /**
     * 获取 Shape 帮助对象
     *
     * @return ShapeViewHelper 帮助对象
     */
    public ShapeViewHelper getShapeHelper() {
        return shapeHelper;
    }
}
