/*
 * Configures the title bar on top of the library's light style. It sets a primary-color
 * background, a left-arrow back icon and no backgrounds behind the side titles. Paddings and text
 * sizes come from dimension resources, with the title at sp_15 and the side titles at sp_13.
 */
package app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.gardetor.voice.R;

import app.view.StyledTextView;

/**
 * Drawables and text views are created anew on each
 * call, and sizes are read from resources each time.
 */
public final class TitleBarStyle extends com.hjq.bar.style.LightBarStyle {
    public TitleBarStyle() {
    }

    /**
     * Ignores its argument and behaves like the no-argument constructor.
     */
    public TitleBarStyle(int i) {
    }

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(ContextCompat.getColor(context, R.color.common_primary_color));
    }

    /**
     * Returns null, so no drawable is supplied behind the left title; the right title gets null as
     * well.
     */
    @Override
    public Drawable getLeftTitleBackground(Context context) {
        return null;
    }

    /**
     * Horizontal child padding is dp_12, while the vertical padding further down is dp_14.
     */
    @Override
    public int getChildHorizontalPadding(Context context) {
        return (int) (context.getResources().getDimension(R.dimen.dp_12));
    }

    @Override
    public TextView createLeftView(Context context) {
        // The left and right views are StyledTextViews, while the title is a plain AppCompatTextView.
        return new StyledTextView(context, null, 0, 0);
    }

    @Override
    public TextView createRightView(Context context) {
        return new StyledTextView(context, null, 0, 0);
    }

    @Override
    public TextView createTitleView(Context context) {
        // Built with no attribute set, unlike the side views, which are StyledTextViews.
        return new AppCompatTextView(context, null);
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.arrows_left_ic);
    }

    @Override
    public int getLeftIconPadding(Context context) {
        // The left, right and title icon paddings all use dp_2.
        return (int) (context.getResources().getDimension(R.dimen.dp_2));
    }

    @Override
    public float getLeftTitleSize(Context context) {
        return context.getResources().getDimension(R.dimen.sp_13);
    }

    @Override
    public float getTitleSize(Context context) {
        return context.getResources().getDimension(R.dimen.sp_15);
    }

    @Override
    public float getRightTitleSize(Context context) {
        return context.getResources().getDimension(R.dimen.sp_13);
    }

    @Override
    public int getRightIconPadding(Context context) {
        return (int) (context.getResources().getDimension(R.dimen.dp_2));
    }

    @Override
    public Drawable getRightTitleBackground(Context context) {
        return  null;
    }

    @Override
    public int getTitleIconPadding(Context context) {
        return (int) (context.getResources().getDimension(R.dimen.dp_2));
    }

    @Override
    public int getChildVerticalPadding(Context context) {
        return (int) (context.getResources().getDimension(R.dimen.dp_14));
    }
}
