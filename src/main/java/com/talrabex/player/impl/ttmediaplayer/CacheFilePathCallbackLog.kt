/*
 * Builds a log message for a cache-file-path callback only when invoked, joining the given video
 * ids and file hash with the player's media info.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.model.VideoInfo
import kotlin.jvm.internal.Lambda

internal class CacheFilePathCallbackLog(
    private val videoId: String,
    private val vid: String?,
    private val videoInfo: VideoInfo,
    private val player: TTMediaPlayer
) : Lambda<String>(0), () -> String {
    /**
     * queueType, mediaType and mediaTag are read from player.mAVInfo when invoked, not when this
     * object is built.
     */
    override fun invoke(): String =
        "CacheFilePathListener, callback videoId: $videoId," +
                "  mAVInfo.vid: ${vid}, fileHash: ${videoInfo.mFileHash}, " +
                "queueType: ${player.mAVInfo.queueType}, " +
                "mediaType: ${player.mAVInfo.businessMediaType}, " +
                "mediaTag: ${player.mAVInfo.mediaTag}"
}
