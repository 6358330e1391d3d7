/*
 * Builds the click and show events for the Me tab's two kinds of playlist entries. Each extension
 * fills the same group and queue type, passes the caller's position as rank, copies the entry's
 * requestId, and leaves fromPage null.
 */
package com.talrabex.music.car.home.me.report

import com.talrabex.music.car.home.me.adapter.StableEntranceType
import com.talrabex.music.car.home.me.adapter.UiCustomPlaylist
import com.talrabex.music.car.home.me.adapter.UiStableEntrance
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene

fun UiStableEntrance.obtainEventClick(page: Page, scene: Scene?, position: Int): EventMeGroupClick {
    // A missing play source gives an empty group_id, so the event is still sent.
    return EventMeGroupClick(playSource?.rawId ?: "", "playlist", "playlist", position,
            when (type) {
                // The when covers all three entrance types, so every fixed entry maps to a report
                // type.
                StableEntranceType.LIKE -> "favorite_track_playlist"
                StableEntranceType.HISTORY -> "recent_play"
                StableEntranceType.DOUYIN_LIKE -> "douyin_favorite_track_playlist"
            }).apply {
        this.page = page
        this.fromPage = null
        this.sceneName = scene
        // The label is needed because inside apply this is the event, which has its own requestId.
        this.requestId = this@obtainEventClick.requestId
    }
}

fun UiStableEntrance.obtainEventShow(page: Page, scene: Scene?, position: Int): EventMeClientShow {
    return EventMeClientShow(playSource?.rawId ?: "", "playlist", "playlist", position,
            when (type) {
                StableEntranceType.LIKE -> "favorite_track_playlist"
                StableEntranceType.HISTORY -> "recent_play"
                StableEntranceType.DOUYIN_LIKE -> "douyin_favorite_track_playlist"
            }).apply {
        this.page = page
        this.fromPage = null
        this.sceneName = scene
        this.requestId = this@obtainEventShow.requestId
    }
}

fun UiCustomPlaylist.obtainEventClick(page: Page, scene: Scene?, position: Int): EventMeGroupClick {
    // Self-made playlists are reported by playlist id, or an empty id if baseInfo is missing.
    return EventMeGroupClick(playlist?.baseInfo?.id ?: "", "playlist", "playlist", position,
            "self_playlist").apply {
        this.page = page
        this.fromPage = null
        this.sceneName = scene
        this.requestId = this@obtainEventClick.requestId
    }
}

fun UiCustomPlaylist.obtainEventShow(page: Page, scene: Scene?, position: Int): EventMeClientShow {
    return EventMeClientShow(playlist?.baseInfo?.id ?: "", "playlist", "playlist", position,
            "self_playlist").apply {
        this.page = page
        this.fromPage = null
        this.sceneName = scene
        this.requestId = this@obtainEventShow.requestId
    }
}
