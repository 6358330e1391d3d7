/*
 * Keeps a persisted list of per-queue user-chosen loop modes under one config key. Reads skip
 * records older than the configured expiry before matching the queue id. Writes replace any record
 * for the same queue, sort the newest first and cap the list at the configured count. The server
 * clock is used both when saving and when checking age.
 */
package com.talrabex.biz.player.queue.loopmode

import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.arch.config.base.DefaultConfigManager
import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.util.toArrayList
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource

// 用户每个播放队列对应的播放模式
var userSelectedLoopModeConfig: ArrayList<QueueLoopModeData?> by ObjectConfigDelegate(
    "user_selected_loop_mode",
    ArrayList<QueueLoopModeData?>(),
    configManager = DefaultConfigManager,
    typeToken = object : TypeToken<ArrayList<QueueLoopModeData?>>() {}
)

fun getLoopModeSetByUser(playSource: PlaySource?): QueueLoopMode? {
    if (playSource == null) {
        return null
    }
    val userSelectedIDLoopModesTmp = userSelectedLoopModeConfig
        .filter {
            // A record without a save time is measured from zero, so its age is the whole server
            // time.
            val timeDiff = ServerTimeSynchronizer.getServerUTCMillis() - (it?.saveTimeMillis ?: 0L)
            // A negative age, from a save time ahead of the server clock, is also skipped; with
            // the default 24 hours the window is 0 to 86,399,999 ms. Expired records are only
            // skipped here, not removed from storage.
            timeDiff in 0 until userSelectedLoopModeSettingsConfig.expireDurationMs
        }

    // 查找未过期记录中该队列用户选择的播放模式
    return userSelectedIDLoopModesTmp.find {
        it?.queueId == playSource.queueId
    }?.mode
}

fun setQueueLoopModeSetByUser(source: PlaySource?, queueLoopMode: QueueLoopMode) {
    val key = source?.queueId
    // Null or empty ids are never stored, so such queues always read back as having no choice.
    if (key.isNullOrEmpty()) {
        return
    }
    val userSelectedLoopModeTmp = userSelectedLoopModeConfig
    val saveTimeMillis = ServerTimeSynchronizer.getServerUTCMillis()

    // 获得一个新的存储列表
    val newUserSelectedLoopModeTmp = userSelectedLoopModeTmp.filter {
        it?.queueId != key
    }.toArrayList().apply {
        add(QueueLoopModeData(key, saveTimeMillis, queueLoopMode))
        if (size > 1) {
            // Newest first lets the trim below keep the most recent records. With a limit of 3 and
            // stored A, B, C, saving D gives D, C, B.
            sortByDescending { it?.saveTimeMillis }
        }
    }.let {
        val recordCount = userSelectedLoopModeSettingsConfig.recordQueueCount
        if (it.size > recordCount) {
            // 裁切超过数量部分
            it.subList(0, recordCount)
        } else {
            it
        }
    }.toArrayList()

    // 写缓存
    userSelectedLoopModeConfig = newUserSelectedLoopModeTmp
}
