/*
 * Bundles what is needed to build a media source from a video model: the wrapped model info,
 * resource type, DASH flag, the expected quality and the user-selected quality.
 */
package com.talrabex.player.api.mediaplayer

import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfoWrapper
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.quality.PlayQuality
import com.talrabex.player.api.quality.UserSelectedQuality

data class VideoModelMediaSourceData(
    val videoModelInfoWrapper: VideoModelInfoWrapper,
    val mediaResType: MediaResType,
    val isDashSource: Boolean,
    val expectedPlayQuality: PlayQuality,
    val userSelectedQuality: UserSelectedQuality,
    val needConsistentWithSelectedQualityWhenNoAuto: Boolean,
)
