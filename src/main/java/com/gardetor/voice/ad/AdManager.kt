package com.gardetor.voice.ad

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.core.util.Consumer

/**
 * Ad facade. This build links no ad network, so there is nothing to set up and every splash
 * request ends at once with "no ad shown": onFinished gets false and the caller goes on.
 */
object AdManager {

    fun init(application: Application) {
    }

    fun loadSplashAd(activity: Activity, container: ViewGroup, onFinished: Consumer<Boolean>) {
        onFinished.accept(false)
    }
}
