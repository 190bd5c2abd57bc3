// Stand-in for Umeng share's UMImage (com.umeng.socialize.media): an image to share (kept, never sent).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, int drawableRes) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
