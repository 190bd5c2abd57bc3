// Stand-in for android-gif-drawable (pl.droidsonroids.gif.GifImageView): an ImageView that shows GifDrawables like any drawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A GifDrawable set on it animates through the drawable callback, as any Animatable does.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
