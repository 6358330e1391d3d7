/*
 * Reads a JSON remote setting into a private Config and caches it, answering three audio-focus
 * questions: how long a focus loss may be ignored for a play reason, whether a failed focus
 * request may be ignored, and whether request timing should be adjusted. Integer flags are tested
 * with isTrue, and auto-play reasons must be listed in ignored_focus_loss_play_reason before
 * either per-reason answer can be positive.
 */
package com.talrabex.biz.player.mediaplayer.audiofocus

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.arch.config.base.OptJsonConfig
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.util.isNotTrue
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.player.api.model.PlayReason

object IgnoredFocusLossOpt: OptJsonConfig("ignored_focus_loss_opt", JsonObject(), true, SettingsConfigManager) {
    private const val DEFAULT = 0

    /**
     * Filled by JSON parsing; flags default to 0 and the default interval to 0 when keys are
     * absent.
     */
    private class Config {

        @SerializedName("can_play_when_focus_loss")
        val canPlayWhenFocusLoss: Int = DEFAULT

        @SerializedName("ignored_focus_loss_play_reason")
        val ignoredFocusLossPlayReason: List<String>? = null

        @SerializedName("ignored_focus_loss_play_reason_with_interval")
        val ignoredFocusLossPlayReasonWithInterval: Map<String, Long>? = null

        @SerializedName("ignored_focus_loss_default_interval")
        val ignoredFocusLossDefaultInterval: Long = 0

        @SerializedName("ignored_request_focus_failed")
        val ignoredRequestFocusFailed: Int = DEFAULT

        @SerializedName("adjust_request_focus_timing")
        val adjustRequestFocusTiming: Int = DEFAULT


    }

    /**
     * Returns the cached Config unless the cache is marked outdated or holds no Config; then it
     * clears the flag and reparses value(), so a failed parse yields null and the next call parses
     * again.
     */
    private fun getConfig(): Config? {
        val curTs = System.currentTimeMillis()
        val configObj = (cacheObj as? Config)?.let {
            val outDate = isCacheObjOutDated
            if (!outDate) it else null
        }
        return if (configObj != null) {
            configObj
        } else {
            isCacheObjOutDated = false
            cacheObj = JSONUtil.fromJson(value(), object : TypeToken<Config>() {}.type)
            cacheObj as? Config
        }
    }

    /**
     * Example: reason "x" with the flag set, listed if auto-play, and map {"x": 5000} returns
     * 5000; with "x" not in the map, the default interval is returned.
     */
    fun getIgnoredFocusLossTimeThresholdMs(playReason: PlayReason?): Long? {
        val reason = playReason?.reason ?: return null

        val canPlayWhenFocusLoss = getConfig()?.canPlayWhenFocusLoss.isTrue()
        if (!canPlayWhenFocusLoss) {
            return null
        }
        val ignoredFocusLossPlayReason =
            getConfig()?.ignoredFocusLossPlayReason
        // Non-auto-play reasons skip this gate; an auto-play reason continues only if the list
        // contains it.
        if (playReason.isAutoPlay && ignoredFocusLossPlayReason?.contains(reason).isNotTrue()) {
            return null
        }

        val config = getConfig() ?: return null
        val ignoredFocusLossPlayReasonWithInterval =
            config.ignoredFocusLossPlayReasonWithInterval
        // 未单独配置该播放原因时使用默认间隔
        return ignoredFocusLossPlayReasonWithInterval?.get(reason) ?: config.ignoredFocusLossDefaultInterval
    }

    /**
     * Unlike the threshold lookup, this does not check can_play_when_focus_loss, only the
     * auto-play gate and the ignored_request_focus_failed flag.
     */
    fun ignoredRequestFocusFailedPlay(playReason: PlayReason?): Boolean {
        val reason = playReason?.reason ?: return false

        val ignoredFocusLossPlayReason =
            getConfig()?.ignoredFocusLossPlayReason
        if (playReason.isAutoPlay && ignoredFocusLossPlayReason?.contains(reason).isNotTrue()) {
            return false
        }

        return getConfig()?.ignoredRequestFocusFailed.isTrue()
    }

    /**
     * Depends only on the adjust_request_focus_timing flag, not on any play reason.
     */
    fun needAdjustRequestFocusTiming(): Boolean {
        return getConfig()?.adjustRequestFocusTiming.isTrue()
    }


}
