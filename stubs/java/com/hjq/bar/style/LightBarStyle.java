// Stand-in for hjq TitleBar (com.hjq.bar): LightBarStyle, the look of a TitleBar (light background, dark text).
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Every TitleBar asks its style for its views, sizes, paddings and drawables when it is created.
 * Subclasses override what they change. Sizes are in pixels.
 */
public class LightBarStyle {

    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    public Drawable getBackButtonDrawable(Context context) {
        // Uses the AppCompat material back arrow, where TitleBar's LightBarStyle draws its own
        // black left-arrow icon.
        return AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
    }

    /**
     * Null here for both the left and right titles, so they get no pressed or focused highlight,
     * unlike TitleBar, whose LightBarStyle gives them a selector background.
     */
    public Drawable getLeftTitleBackground(Context context) {
        return null;
    }

    public Drawable getRightTitleBackground(Context context) {
        return null;
    }

    public TextView createLeftView(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(0xFF666666);
        return view;
    }

    public TextView createTitleView(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(0xFF222222);
        return view;
    }

    public TextView createRightView(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(0xFF666666);
        return view;
    }

    public float getTitleSize(Context context) {
        return sp(context, 16);
    }

    public float getLeftTitleSize(Context context) {
        return sp(context, 14);
    }

    public float getRightTitleSize(Context context) {
        return sp(context, 14);
    }

    public int getChildHorizontalPadding(Context context) {
        return (int) dp(context, 12);
    }

    public int getChildVerticalPadding(Context context) {
        return (int) dp(context, 8);
    }

    public int getLeftIconPadding(Context context) {
        return (int) dp(context, 2);
    }

    public int getTitleIconPadding(Context context) {
        return (int) dp(context, 2);
    }

    public int getRightIconPadding(Context context) {
        return (int) dp(context, 2);
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static float sp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }
}
