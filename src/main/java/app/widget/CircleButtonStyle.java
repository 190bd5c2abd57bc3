/*
 * Supplies a toast style with paddings and text size taken from dimension resources and a
 * semi-transparent black background with rounded corners. A new drawable is built on each call.
 */
package app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.gardetor.voice.R;

public final class CircleButtonStyle extends toast.ToastStyle {

    public CircleButtonStyle() {
    }

    @Override
    public int getHorizontalPadding(Context context) {
        return (int) (context.getResources().getDimension(R.dimen.sp_24));
    }

    @Override
    public int getVerticalPadding(Context context) {
        return (int) (context.getResources().getDimension(R.dimen.sp_16));
    }

    @Override
    public float getTextSize(Context context) {
        return context.getResources().getDimension(R.dimen.sp_14);
    }

    @Override
    public Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0x88000000);
        // The pixel size is truncated and then converted again as dp, so it grows by the screen
        // density; for example, 48 px at density 3 gives a radius of 144.
        float cs = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (int) context.getResources().getDimension(R.dimen.button_circle_size),
                context.getResources().getDisplayMetrics());
        drawable.setCornerRadius(cs);
        return drawable;
    }

    /**
     * Ignores its argument and behaves like the no-argument constructor.
     */
    public CircleButtonStyle(int i) {
    }
}
