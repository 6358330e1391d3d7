/*
 * Time source modes, each with an integer code, a matching SDK TimeMode and a display name.
 */
package com.talrabex.music.biz.common.api.tools

import com.talrabex.music.common.arch.config.time.TimeMode

enum class TimeTravelMode(val mode: Int) {
    SERVER_TIME(0),
    LOCAL_TIME(1),
    FIXED_TIME(2),
    DYNAMIC_TIME(3);

    /**
     * Maps each constant to the TimeMode of the same name; the when must cover every constant.
     */
    fun toSdkTimeMode() = when (this) {
        SERVER_TIME -> TimeMode.SERVER_TIME
        LOCAL_TIME -> TimeMode.LOCAL_TIME
        FIXED_TIME -> TimeMode.FIXED_TIME
        DYNAMIC_TIME -> TimeMode.DYNAMIC_TIME
    }

    /**
     * String interpolation of a mode shows this label, not the constant name.
     */
    override fun toString(): String {
        return when (this) {
            SERVER_TIME -> "服务端时间"
            LOCAL_TIME -> "本地时间"
            FIXED_TIME -> "固定时间"
            DYNAMIC_TIME -> "动态时间"
        }

    }
}
