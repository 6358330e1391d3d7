/*
 * Formats a task-progress event as one log line: key, video id, local path and size.
 */
package com.talrabex.player.impl.ttmediaplayer.dataloader

import com.ss.ttvideoengine.DataLoaderHelper

fun DataLoaderHelper.DataLoaderTaskProgressInfo.simpleInfo(): String {
    return "mKey: $mKey, mVideoId: $mVideoId mLocalFilePath: $mLocalFilePath, mMediaSize: $mMediaSize"
}
