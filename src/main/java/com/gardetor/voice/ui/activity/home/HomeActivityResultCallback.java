/*
 * Activity-result callback that casts each result to ActivityResult and hands it to
 * HomeActivity.ignoreActivityResult; both constructors are empty and ignore their argument.
 */
package com.gardetor.voice.ui.activity.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class HomeActivityResultCallback implements ActivityResultCallback {

    public HomeActivityResultCallback() {}

    public HomeActivityResultCallback(int i) {}

    @Override
    public final void onActivityResult(Object obj) {
        HomeActivity.ignoreActivityResult((ActivityResult) obj);
    }
}
