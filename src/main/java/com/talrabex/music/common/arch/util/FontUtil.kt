/*
 * Returns the configuration's fontScale, for example 1.0 at default size, or -1 when context is
 * null.
 */
package com.talrabex.music.common.arch.util

import android.content.Context

object FontUtil {
    /**
     * 获取系统设置的字体大小
     */
    fun getSystemFontSize(context: Context?): Float {
        context?.let {
            return it.resources.configuration.fontScale
        }
        return -1.0f
    }
}
