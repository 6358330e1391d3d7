/*
 * Builds a daily-mix PlaySource from either a Preference or a feed item by filling a
 * DailyMixPlaySource and passing it to DailyMixPlaySourceBuilder. Each call stamps the current
 * time, so two builds from the same source get different timestamps.
 */
package com.talrabex.music.car.home.scene.ext

import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySourceBuilder
import com.talrabex.music.common.idl.entity.feed.NetFeedItem
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * The preference's value fills both subSceneName and name, and displayText fills subType.
 * sceneModeId and expireDurationS stay null.
 */
fun Preference.obtainPlaySource(eventContext: EventContext? = null): PlaySource {
    return DailyMixPlaySourceBuilder(
        DailyMixPlaySource(
            eventContext = eventContext,
            subSceneName = value,
            subType = displayText,
            sceneModeId = null,
            name = value,
            preferenceOrSceneModeSelectTimeStamp = System.currentTimeMillis(),
            expireDurationS = null
        )
    ).build()
}

/**
 * Every field comes from entity.feedMode, so a missing entity or feedMode leaves all of them null.
 * text fills both subType and name, and expireTime becomes expireDurationS.
 */
fun NetFeedItem.obtainPlaySource(eventContext: EventContext? = null): PlaySource {
    return DailyMixPlaySourceBuilder(
        DailyMixPlaySource(
            eventContext = eventContext,
            sceneModeId = entity?.feedMode?.sceneMode?.sceneModeId,
            subSceneName = entity?.feedMode?.sceneMode?.subQueueType,
            subType = entity?.feedMode?.text,
            name = entity?.feedMode?.text,
            preferenceOrSceneModeSelectTimeStamp = System.currentTimeMillis(),
            expireDurationS = entity?.feedMode?.expireTime
        )
    ).build()
}
