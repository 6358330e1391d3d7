/*
 * Pairs a media item with its optional scene name and collect action as a Syncable keyed by the
 * media id.
 */
package com.talrabex.music.biz.common.impl.collect.media

import com.talrabex.music.biz.common.api.collect.media.NetCollectActionType
import com.talrabex.music.biz.common.impl.sync.Syncable
import com.talrabex.music.common.idl.entity.media.NetMediaWithDuration

class MediaSyncable(
    val media: NetMediaWithDuration,
    val sceneName: String?,
    val collectAction: NetCollectActionType?
) : Syncable(media.id ?: "")
