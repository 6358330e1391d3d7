/*
 * Reads the launch_play_start_opt object config through one shared delegate and exposes each field
 * as a top-level getter that substitutes a constant when the field is null. The delegate gets a
 * default LaunchPlayStartOptConfigData and three labelled candidate presets. Every getter reads
 * the delegated property on each call, so none of them caches a value.
 */
package com.talrabex.biz.player.queue.cache.dailymix

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

private const val DEFAULT_TOKEN = ""

private const val DEFAULT_ENABLE_LAUNCH_PLAY_START_OPT = true
private const val DEFAULT_ENABLE_FIRST_DAILY_MIX_KV = true

/**
 * These fallbacks match the data class defaults, so a null count gives 3 previous and 8 next
 * items, while all three candidates set both counts to 0.
 */
private const val DEFAULT_CACHED_QUEUE_PREV_COUNT = 3
private const val DEFAULT_CACHED_QUEUE_NEXT_COUNT = 8

val launchPlayStartOptConfigDelegate =
    ObjectConfigDelegate("launch_play_start_opt", LaunchPlayStartOptConfigData(), keepInSession = true, SettingsConfigManager,
        candidates = listOf(
            Option(
                "对照组",
                LaunchPlayStartOptConfigData(
                    enable = false,
                    enableFirstDailyMixKv = false,
                    cachedQueuePrevCount = 0,
                    cachedQueueNextCount = 0,
                )
            ),
            Option(
                "实验组1",
                LaunchPlayStartOptConfigData(
                    enable = true,
                    enableFirstDailyMixKv = true,
                    cachedQueuePrevCount = 0,
                    cachedQueueNextCount = 0,
                )
            ),
            Option(
                "实验组2",
                LaunchPlayStartOptConfigData(
                    enable = true,
                    enableFirstDailyMixKv = true,
                    cachedQueuePrevCount = 0,
                    cachedQueueNextCount = 0,
                )
            ),
        )
    )

val launchPlayStartOptConfig by launchPlayStartOptConfigDelegate

fun enableLaunchPlayStartOpt() = launchPlayStartOptConfig.enable ?: DEFAULT_ENABLE_LAUNCH_PLAY_START_OPT

/**
 * The result is true only when both flags resolve to true; for example, enable = false with
 * enableFirstDailyMixKv = null gives false even though the second flag falls back to true.
 */
fun enableDailyMixKv(): Boolean {
    val enableFirstDailyMixKv = launchPlayStartOptConfig.enableFirstDailyMixKv ?: DEFAULT_ENABLE_FIRST_DAILY_MIX_KV
    return enableLaunchPlayStartOpt() && enableFirstDailyMixKv
}

fun getCachedQueuePrevCount(): Int = launchPlayStartOptConfig.cachedQueuePrevCount ?: DEFAULT_CACHED_QUEUE_PREV_COUNT

fun getCachedQueueNextCount(): Int = launchPlayStartOptConfig.cachedQueueNextCount ?: DEFAULT_CACHED_QUEUE_NEXT_COUNT

/**
 * There is no fallback here: a null filter type is returned as is, and canBeFirstQueueItem treats
 * null as allowing any item.
 */
fun getDailyMixStartQueueItemPreviewFilterType(): StartQueueItemPreviewFilterType? = launchPlayStartOptConfig.startQueueItemPreviewFilterType

fun getLaunchPlayStartOptToken() = launchPlayStartOptConfig.token ?: DEFAULT_TOKEN
