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
 * Both constructors pass 0 to the superclass. Drawables and text views are created anew on each
 * call, and sizes are read from resources each time.
 */
public final class TitleBarStyle extends tf.b_2 {
    public TitleBarStyle() {
        super(0);
    }

    /**
     * The int argument is ignored.
     */
    public TitleBarStyle(int i) {
        super(0);
    }

    @Override
    public Drawable G(Context context) {
        // A new drawable is made on each call, so no two bars share one instance.
        return new ColorDrawable(ContextCompat.getColor(context, R.color.common_primary_color));
    }

    @Override
    public Drawable J(Context context) {
        return null;
    }

    @Override
    public int H(Context context) {
        return (int) (context.getResources().getDimension(R.dimen.dp_12));
    }

    @Override
    public TextView L(Context context) {
        // L and M return StyledTextView, while N returns a plain AppCompatTextView.
        return new StyledTextView(context, null, 0, 0);
    }

    @Override
    public TextView M(Context context) {
        return new StyledTextView(context, null, 0, 0);
    }

    @Override
    public TextView N(Context context) {
        return new AppCompatTextView(context, null);
    }

    @Override
    public Drawable a(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.arrows_left_ic);
    }

    @Override
    public int n(Context context) {
        return (int) (context.getResources().getDimension(R.dimen.dp_2));
    }

    @Override
    public float C(Context context) {
        return context.getResources().getDimension(R.dimen.sp_13);
    }

    @Override
    public float b(Context context) {
        return context.getResources().getDimension(R.dimen.sp_15);
    }

    @Override
    public float h(Context context) {
        return context.getResources().getDimension(R.dimen.sp_13);
    }

    @Override
    public int t(Context context) {
        return (int) (context.getResources().getDimension(R.dimen.dp_2));
    }

    @Override
    public Drawable r(Context context) {
        return  null;
    }

    @Override
    public int v(Context context) {
        return (int) (context.getResources().getDimension(R.dimen.dp_2));
    }

    @Override
    public int x(Context context) {
        return (int) (context.getResources().getDimension(R.dimen.dp_14));
    }
}
