/*
 * Holds nine default base colors, resolved once through getColor on first use. Callers get them as
 * the whole list or one by index, and an index out of range is logged and falls back to the first
 * color.
 */
package com.talrabex.music.car.player.utils

import com.talrabex.music.biz.common.api.getLogService
import com.talrabex.music.car.common.R

object BaseColors {

    private val DEFAULT_BASE_COLORS by lazy {
        listOf(
            R.color.default_color_base_1.getColor(),
            R.color.default_color_base_2.getColor(),
            R.color.default_color_base_3.getColor(),
            R.color.default_color_base_4.getColor(),
            R.color.default_color_base_5.getColor(),
            R.color.default_color_base_6.getColor(),
            R.color.default_color_base_7.getColor(),
            R.color.default_color_base_8.getColor(),
            R.color.default_color_base_9.getColor()
        )
    }

    val defaultBaseColors: List<Int>
        get() {
            return DEFAULT_BASE_COLORS
        }

    fun getDefaultBaseColor(index: Int): Int {
        // Valid indices are 0 to 8. For 9 or -1, an IllegalArgumentException is logged when a log
        // service is available, and default_color_base_1 is returned.
        if (index < 0 || index >= DEFAULT_BASE_COLORS.size) {
            getLogService()?.e(
                "BaseColor",
                IllegalArgumentException("get defualt base color index error: $index"),
            ) {
                "getDefaultBaseColor failed."
            }
        }
        return DEFAULT_BASE_COLORS.getOrElse(index) { R.color.default_color_base_1.getColor() }
    }
}
