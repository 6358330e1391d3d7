/*
 * Formats a load-progress event for logs. A null cache list prints null for both size and keys.
 */
package com.talrabex.player.impl.ttmediaplayer.dataloader

import com.ss.ttvideoengine.DataLoaderHelper

fun DataLoaderHelper.DataLoaderTaskLoadProgress.simpleInfo(): String {
    return "isCacheEnd: ${isCacheEnd()}, size: ${mCacheInfos?.size}, key: ${mCacheInfos?.joinToString { it.mKey }} "
}
