/*
 * Groups the uaid settings with a feature switch, and both have defaults.
 */
package zaid

import uaid.UaidConfig

data class ZaidConfig(
    val uaidConfig: UaidConfig = UaidConfig(),
    /**
     * 默认关闭
     */
    val enableFeatureV2: Boolean = false
)
