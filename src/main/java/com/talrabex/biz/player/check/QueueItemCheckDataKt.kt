/*
 * Playability rule for a status: null, NORMAL and DIGITAL_ALBUM_OFFLINE return true, and every
 * other value returns false.
 */
@file:JvmName("QueueItemCheckDataKt")

package com.talrabex.biz.player.check

import com.talrabex.music.common.idl.entity.risk.NetMediaStatus

fun NetMediaStatus?.canPlay() : Boolean {
    return this == null
        || this == NetMediaStatus.NORMAL
        || this == NetMediaStatus.DIGITAL_ALBUM_OFFLINE
}
