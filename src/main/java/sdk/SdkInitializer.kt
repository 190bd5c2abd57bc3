package sdk

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gardetor.voice.utils.WxApiUtil
import com.umeng.socialize.UMShareAPI

/**
 * Starts the third-party SDKs that may run only after the user accepted the agreement and that
 * work through the launching activity (the process-wide ones start in AppApplication.initAfterPrivacy).
 */
object SdkInitializer {
    private var wechatRegistered = false

    /**
     * Called by the splash screen on every launch after consent. The WeChat API is registered once
     * per process; Umeng share is bound to the activity and released when the owner is destroyed.
     */
    fun init(activity: Activity, owner: LifecycleOwner) {
        if (!wechatRegistered) {
            // WxApiUtil registers the app with WeChat when it is first created.
            WxApiUtil.getInstance()
            wechatRegistered = true
        }
        val shareApi = UMShareAPI.get(activity)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                shareApi.release()
            }
        })
    }
}
