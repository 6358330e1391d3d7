/*
 * Describes a fully local media file as an engine data source, always reporting MediaResType.FULL.
 * Each supplierDataSourceForEngine call builds a fresh string-keyed map from the immutable
 * constructor values, so callers may change the returned map without affecting later calls.
 */
package com.talrabex.player.api.mediaplayer

import com.talrabex.player.api.model.AVMediaType
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag
import java.io.File

internal class LocalFileSource(
    private val mTag: String,
    private val mLocalFile: File,
    private val mDecryptKey: String?,
    private val mUserSelectedQuality: UserSelectedQuality?,
    private val mPlayQuality: Quality?,
    private val mPlayerInfoStatus: String,
    private val mMediaType: AVMediaType?,
    private val mPlayStartTime: Int,
    private val mBusinessMediaType: String?,
    private val mQueueType: String?,
    private val mMediaTag: PlayerMediaTag?,
) : IEngineDataSource {
    override fun getMediaResType(): MediaResType = MediaResType.FULL

    override fun supplierDataSourceForEngine(): MutableMap<String, Any?> {
        val builder = HashMap<String, Any?>()
        // A null or empty key leaves decrypt_key absent, while every other entry below is written
        // even when its value is null.
        if (!mDecryptKey.isNullOrEmpty()) {
            builder["decrypt_key"] = mDecryptKey
        }
        builder["local_file"] = mLocalFile.absolutePath
        builder["user_selected_quality"] = mUserSelectedQuality
        // target_quality and play_quality both take mPlayQuality, so for a local file the two keys
        // always hold the same value.
        builder["target_quality"] = mPlayQuality
        builder["play_quality"] = mPlayQuality
        builder["player_info_status"] = mPlayerInfoStatus
        builder["media_type"] = mMediaType
        builder["init_start_time_ms"] = mPlayStartTime
        builder["media_res_type"] = getMediaResType()
        builder["tag"] = mBusinessMediaType
        builder["media_tag"] = mMediaTag
        builder["queue_type"] = mQueueType
        return builder
    }
}
