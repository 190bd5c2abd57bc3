/*
 * Starts a square (1:1) UCrop session for a fragment from srcUri to destinationUri, with a
 * Glide-backed engine that displays images inside the cropper. The crop result comes back to the
 * fragment under requestCode.
 */
package com.gardetor.voice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

public class ImageCropFileEngine implements gh.d_2 {

    @Override
    public void a(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop uCrop = UCrop.of(srcUri,destinationUri,dataSource);
        uCrop.setImageEngine(new li.d_2() {
            @Override
            public void a(Context context, String url, ImageView imageView) {
                Glide.with(context).q(url).k1(imageView);
            }

            @Override
            public void b(Context context, Uri url, int imgWidth, int imgHeight, li.d_2.a_2<Bitmap> call) {
            }
        });
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1,1);
        options.c(true);
        options.K(0);
        options.M(0);
        uCrop.withOptions(options);
        // requireActivity throws if the fragment is not attached, so this has to be called while
        // the fragment has an activity.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
