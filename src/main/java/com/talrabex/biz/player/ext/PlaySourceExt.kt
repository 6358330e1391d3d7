/*
 * Extension helpers on a nullable PlaySource. They rebuild a source for recovering the recent
 * queue, decide whether changing source is allowed and which code to return when it is not, and
 * detect immersive daily-mix queues.
 */
package com.talrabex.biz.player.ext

import com.talrabex.biz.membership.benefitCenter
import com.talrabex.biz.player.mediaplayer.effect.config.CanUseData
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.biz.profile.profileService
import com.talrabex.music.common.arch.util.isNotTrue
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.music.common.idl.player.queue.BasePlaySourceBuilder
import com.talrabex.music.common.idl.player.queue.CachedQueueStatus
import com.talrabex.music.common.idl.player.queue.asBasePlaySource
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * Returns null when the receiver is null, when its builder is not a BasePlaySourceBuilder, or when
 * it cannot be viewed as a base source. Otherwise the copy either disables the cached queue or
 * uses it only if valid, and its start playable provider is cleared.
 */
fun PlaySource?.buildRecentPlaySource(): PlaySource? {
    val builder =
        ((this?.getPlaySourceBuilder()) as? BasePlaySourceBuilder) ?: return null
    val basePlaySource = this?.asBasePlaySource() ?: return null
    return builder.setCachedQueueStatus(if (basePlaySource.disableCacheWhenRecovery()){
        CachedQueueStatus.DISABLE_CACHED_QUEUE
    }else{
        CachedQueueStatus.USE_CACHED_QUEUE_IF_VALID
    })
        .setStartPlayableProvider(null)
        .build()
}

/**
 * 无权限时：未登录返回 2101000，否则返回 2101400
 */
fun PlaySource?.getCanChangeSourceData(): CanUseData {
    // A null source is treated as changeable and carries no code.
    if (this == null) return CanUseData(true, null)
    if (benefitCenter?.canChangeSource(this).isTrue()) return CanUseData(true, null)
    return CanUseData(false, if (profileService?.isAuthorized().isNotTrue()) 2101000 else 2101400)
}
private const val IMMERSIVE_SCENE_MODE_ID = 67 //对应沉浸播放
private const val IMMERSIVE_SUB_QUEUE_TYPE = "scene_mode_immersive" //对应沉浸播放
//是否是沉浸模式播放队列
fun PlaySource?.isImmersivePlaySource(): Boolean {
    // All three checks must hold: a DailyMixPlaySource with another scene mode or sub queue type
    // is not immersive, and a null receiver fails the type check and gives false.
    return (this is DailyMixPlaySource &&
            this.sceneModeId == IMMERSIVE_SCENE_MODE_ID &&
            this.getSubQueueType() == IMMERSIVE_SUB_QUEUE_TYPE)
}
