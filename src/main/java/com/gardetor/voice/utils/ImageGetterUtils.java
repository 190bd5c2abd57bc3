/*
 * Provides an Html.ImageGetter that loads <img> sources for a TextView asynchronously. getDrawable
 * immediately returns an empty URLDrawable, and Glide fills it in later. When the bitmap arrives,
 * the callback stores it in the drawable's public bitmap field and sets its bounds. It then
 * re-sets the TextView's text so the layout is measured again with the real image size.
 * URLDrawable.draw reads that same field, so drawing shows nothing until the load finishes.
 */
package com.gardetor.voice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

public class ImageGetterUtils {

    /**
     * Creates a getter bound to one TextView; pass it to Html.fromHtml for that view's text.
     */
    public static ImageGetter newImageGetter(Context context, TextView tv) {
        return new ImageGetter(context, tv);
    }
    public static class ImageGetter implements Html.ImageGetter {

        private final Context context;
        private final android.widget.TextView textView;

        public ImageGetter(Context context, TextView tv) {
            this.context = context;
            this.textView = tv;
        }

        @Override
        public Drawable getDrawable(String url) {
            // The drawable starts with no bitmap and empty bounds, so the image takes no space in
            // the text until the load completes.
            final URLDrawable drawable = new URLDrawable();

            // Glide delivers onResourceReady on the main thread, which is why the TextView can be
            // touched directly in the callback.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable  Transition<? super Bitmap> transitionF) {
                            // The bitmap is assigned before the bounds are set, so any draw
                            // triggered afterwards already has content to paint.
                            drawable.bitmap = scaleBitmap(resource);
                            // The bounds match the bitmap's pixel size; for example, a 600x400
                            // image occupies 0,0,600,400 in the text.
                            drawable.setBounds(0, 0, drawable.bitmap.getWidth(), drawable.bitmap.getHeight());
                            textView.invalidate();
                            // Re-setting the text makes the TextView pick up the loaded image
                            textView.setText(textView.getText());
                        }
                    });
            return drawable;
        }

        /**
         * Logs the source and result sizes and returns a bitmap built through a scale matrix. For
         * a 600x400 input, both factors are 600/600 and 400/400, which is 1.0, so the result is
         * also 600x400.
         */
        public final Bitmap scaleBitmap(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Timber.tag("width").e("width:%s", width);
            Timber.tag("height").e("height:%s", height);
            // Both scale factors are 1, so this yields a same-size copy
            float scalex = width / (float) width;
            float scaley = height / (float) height;

            Matrix matrix = new Matrix();
            matrix.postScale(scalex, scaley);
            Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            int newWidth = newbm.getWidth();
            int newHeight = newbm.getHeight();
            Timber.tag("newWidth").e("newWidth%s", newbm.getWidth());
            Timber.tag("newHeight").e("newHeight%s", newbm.getHeight());
            return newbm;
        }

        /**
         * A placeholder drawable whose image is set after creation through the public bitmap
         * field. super.draw paints the BitmapDrawable's own bitmap, which this class never sets.
         * The field's bitmap is then painted at the canvas origin, using the drawable's paint.
         */
        public static class URLDrawable extends BitmapDrawable {
            public Bitmap bitmap;

            @Override
            public void draw(Canvas canvas) {
                super.draw(canvas);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, getPaint());
                }
            }
        }

    }
}
