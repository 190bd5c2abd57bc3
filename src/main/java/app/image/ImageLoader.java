/*
 * Contract for image loading: show an image from a URI string in an ImageView, or take maximum
 * width and height and deliver a Bitmap through a Callback.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(Context context, String uri, ImageView target);

    interface Callback<T> {

        void onResult(T result);
    }

    void loadBitmap(Context context, Uri uri, int maxResultWidth, int maxResultHeight, Callback<Bitmap> target);
}
