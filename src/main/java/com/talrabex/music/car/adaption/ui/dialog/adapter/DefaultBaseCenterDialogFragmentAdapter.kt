/*
 * Supplies default dialog adaptation values: swipe-to-dismiss off, and a fill scale of 1 for
 * portrait, 4:3 and 16:9 screens but 0 for 8:3.
 */
package com.talrabex.music.car.adaption.ui.dialog.adapter

import com.talrabex.music.car.adaption.framework.UiManager.ScreenType

/**
 * 为 BaseCenterDialogFragment 的自定义属性进行适配
 */
class DefaultBaseCenterDialogFragmentAdapter : IBaseCenterDialogFragmentAdapter {

    override val isContentSupportSwipe: Boolean = false
    override val dialogFitScaleMap: Map<ScreenType, Float> = mapOf(
        ScreenType.SCREEN_TYPE_PORT to 1f,
        ScreenType.SCREEN_TYPE_4_3 to 1f,
        ScreenType.SCREEN_TYPE_16_9 to 1f,
        ScreenType.SCREEN_TYPE_8_3 to 0f
    )
}
