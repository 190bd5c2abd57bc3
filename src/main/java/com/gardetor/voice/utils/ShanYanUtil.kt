/*
 * Wraps the OneKeyLoginManager singleton: init turns on SDK logging and initialises it with an app
 * id, sending the result to a log line. getPhoneInfo and getLoginToken each start an SDK request
 * whose callback code and message go to a private handler. That handler parses the message with
 * Gson only on its success code and passes the result to the caller's consumer, so results arrive
 * through callbacks, not return values.
 */
package com.gardetor.voice.utils

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.gardetor.voice.data.PhoneInfo
import com.gardetor.voice.data.TokenInfo

object ShanYanUtil {

    fun init(context: Context?) {
        OneKeyLoginManager.getInstance().setDebug(true) //true--开启SDK的log日志显示   false--关闭SDK的log日志
        OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID") { code: Int, result: String ->
            onInitResult(code, result)
        }
    }

    fun getPhoneInfo(block: Utils.Consumer<PhoneInfo?>) {
        OneKeyLoginManager.getInstance().getPhoneInfo { code: Int, msg: String ->
            onPhoneInfoResult(
                block,
                code,
                msg
            )
        }
    }

    fun getLoginToken(block: Utils.Consumer<String?>) {
        OneKeyLoginManager.getInstance().loginAuth { code: Int, msg: String ->
            onTokenResult(
                block,
                code,
                msg
            )
        }
    }

    @JvmStatic
    private fun onPhoneInfoResult(block: Utils.Consumer<PhoneInfo?>, i: Int, msg: String) {
        LogUtils.i("闪验预取号  code=$i" + "msg=$msg")
        // For any code other than 1022 the message is not parsed and the consumer receives null,
        // so callers must handle a failed pre-fetch.
        var phoneInfo: PhoneInfo? = null
        // 当 code == 1022 的时候代表预取号成功
        if (i == 1022) {
            phoneInfo = Gson().fromJson(msg, PhoneInfo::class.java)
        }
        block.accept(phoneInfo)
    }

    @JvmStatic
    private fun onTokenResult(block: Utils.Consumer<String?>, i: Int, msg: String) {
        // The response carries the login token, so only the code is logged
        LogUtils.i("闪验获取token  code=$i")
        // This path never passes null although the consumer allows it; for codes other than 1000
        // the initial value is passed unchanged.
        var token = ""
        if (i == 1000) {
            token = Gson().fromJson(msg, TokenInfo::class.java).tokenText
        }
        block.accept(token)
    }

    /**
     * Public, but it only forwards to logInitResult.
     */
    @JvmStatic
    fun onInitResult(code: Int, result: String) {
        logInitResult(code, result)
    }

    @JvmStatic
    private fun logInitResult(code: Int, result: String) {
        LogUtils.i("闪验初始化结果  code=$code" + "msg=$result")

    }

}
