/*
 * Chooses the player info entry to play for a play mode. Entries must first pass supportPlayMode.
 * DEFAULT then takes the first match in list order. Every other mode ranks the matches by
 * getPriority with isDashFirst false, so clips come before the rest.
 */
@file:JvmName("PlayerInfoExtKt")

package com.talrabex.player.api.mediaplayer.playerinfo

import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.impl.util.filterNotNull

fun VideoModelInfo.isClip() = (getMediaResType() == MediaResType.VIDEO_CLIP)

private const val DEFAULT_PRIORITY = 0
private const val HIGHER_PRIORITY = 1

private fun VideoModelInfo.getPriority(isDashFirst: Boolean) = when {
    isDashFirst && isDashPlayerInfo() -> HIGHER_PRIORITY
    !isDashFirst && isClip() -> HIGHER_PRIORITY
    else -> DEFAULT_PRIORITY
}

private fun VideoModelInfo.compareTo(other: VideoModelInfo, isDashFirst: Boolean) =
    getPriority(isDashFirst).compareTo(other.getPriority(isDashFirst))

/**
 * 获取满足播放模式的 player info
 */
fun List<VideoModelInfo>.selectedPlayerInfo(
    playModeType: PlayModeType
): VideoModelInfo? {
    val matchList = filterNotNull { it.supportPlayMode(playModeType) }
    return when (playModeType) {
        PlayModeType.DEFAULT -> {
            matchList.firstOrNull()
        }
        // 其他模式按优先级降序排列，clip 优先
        else -> {
            // Comparing o2 to o1 sorts in descending order, and sortedWith is stable, so ties keep
            // list order. For example, ONLY_AUDIO with [dash, clip] gives dash 0 and clip 1, so
            // the clip is returned.
            matchList.sortedWith { o1, o2 -> o2.compareTo(o1, false) }.firstOrNull()
        }
    }
}

/**
 * 是否支持该播放模式
 */
private fun VideoModelInfo.supportPlayMode(playModeType: PlayModeType): Boolean {
    // Dash entries match every mode. Clips match only ONLY_AUDIO, and other entries match only
    // DEFAULT.
    val isCurrentDash = isDashPlayerInfo()
    val isCurrentClip = isClip()
    return isCurrentDash
            || (if (isCurrentClip) playModeType == PlayModeType.ONLY_AUDIO else playModeType == PlayModeType.DEFAULT)
}
