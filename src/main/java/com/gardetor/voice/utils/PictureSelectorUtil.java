/*
 * Both public entry points call select, which opens PictureSelector's image-only gallery with the
 * camera tile hidden and thumbnails drawn through GlideEngine. The two differ only in selection
 * mode and limit: single with one image, or multiple with MAX_IMAGES. The result callback maps
 * each picked LocalMedia to its real file path in result order and hands the whole list to the
 * consumer in a single call.
 */
package com.gardetor.voice.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks images from the gallery with PictureSelector. The consumer gets the file paths of the
 * picked images; it is not called when the user backs out.
 */
public class PictureSelectorUtil {
    /**
     * The report screen takes at most three images.
     */
    private static final int MAX_IMAGES = 3;

    /**
     * Created eagerly when the class loads; it holds no state, so one shared instance serves every
     * caller.
     */
    private static final PictureSelectorUtil instance = new PictureSelectorUtil();

    public static PictureSelectorUtil getInstance() {
        return instance;
    }

    public void selectImage(Context context, Utils.Consumer<List<String>> consumer) {
        // Single mode with a limit of 1, so the consumer's list holds at most one path.
        select(context, SelectModeConfig.SINGLE, 1, consumer);
    }

    public void selectImages(Activity activity, Utils.Consumer<List<String>> consumer) {
        select(activity, SelectModeConfig.MULTIPLE, MAX_IMAGES, consumer);
    }

    /**
     * The consumer runs from PictureSelector's result callback, not before this method returns.
     */
    private void select(Context context, int mode, int max, Utils.Consumer<List<String>> consumer) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.getInstance())
                .setSelectionMode(mode)
                .setMaxSelectNum(max)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A fresh list on each result, so the consumer may keep or change it.
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia media : result) {
                            paths.add(media.getRealPath());
                        }
                        // Called once per pick with every path at once, never once per image.
                        consumer.accept(paths);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
