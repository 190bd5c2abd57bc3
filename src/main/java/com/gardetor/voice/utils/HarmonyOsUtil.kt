package com.gardetor.voice.utils

import android.os.Build

object HarmonyOsUtil {
    fun isHarmonyOs(): Boolean {
        return try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            "Harmony".equals(osBrand?.toString(), true) && Build.DISPLAY.contains("2.0.0.270")
        } catch (e: Throwable) {
            // A missing BuildEx class or method on other devices lands here, so those devices
            // count as not HarmonyOS.
            false
        }
    }

}
