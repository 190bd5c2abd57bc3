package com.gardetor.voice.utils

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RomUtils

/**
 * Device identity sent with every request.
 */
object UniqueUtil {

    /**
     * Stands in for the OAID when the device has none; utilcode keeps it stable across launches.
     */
    fun getUniqueId(): String = DeviceUtils.getUniqueDeviceId().orEmpty()

    /**
     * Name of the device's ROM, e.g. "huawei" or "xiaomi".
     */
    fun getSystemTag(): String = RomUtils.getRomInfo().name.orEmpty()
}
