/*
 * Holds four on/off switches for keeping the app alive during playback, each mapped to a
 * snake_case JSON key through Gson. Fields stay private and are read only through the matching
 * read-only getters.
 */
package com.talrabex.biz.player.appaliveconfig

import com.google.gson.annotations.SerializedName

/**
 * With no arguments, only the start-foreground switch is on and the other three are off, which is
 * the fallback used by the settings delegate.
 */
class AppAliveConfigData(
    @SerializedName("optimize_start_foreground")
    private val optimizeStartForeground: Boolean = true,

    @SerializedName("optimize_stop_foreground")
    private val optimizeStopForeground: Boolean = false,

    @SerializedName("optimize_play_thread")
    private val optimizePlayThread: Boolean = false,

    @SerializedName("update_priority_visible_change")
    private val updatePriorityVisibleChange: Boolean = false,
) {
    val isOptimizeStartForeground: Boolean
        get() = optimizeStartForeground

    val isOptimizeStopForeground: Boolean
        get() = optimizeStopForeground

    val isOptimizePlayThread: Boolean
        get() = optimizePlayThread

    val isUpdatePriorityVisibleChange: Boolean
        get() = updatePriorityVisibleChange
}
