// Stand-in for android-gif-drawable (pl.droidsonroids.gif.GifTextView): a TextView that shows GifDrawables like any drawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A GifDrawable set on it animates through the drawable callback, as any Animatable does.
 */
public class GifTextView extends TextView {

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
