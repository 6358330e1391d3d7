/*
 * Builds the scene page's analytics events from UI models and report info. Each builder fills the
 * event payload and then the inherited page, scene and request id fields. The click and show
 * builders for one model type use identical settings, so they must be changed together.
 */
@file:JvmName("SceneReportExtKt")

package com.talrabex.music.car.home.scene.report

import com.talrabex.music.car.home.scene.adapter.UiSceneMode
import com.talrabex.music.car.home.scene.adapter.UiScenePreference
import com.talrabex.music.car.home.scene.data.SceneReportInfo
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene

/**
 * A null from gives empty from fields and an empty event request id. The target's request id
 * travels separately as to_request_id.
 */
fun createEventViewSwitch(from: SceneReportInfo?, to: SceneReportInfo): EventSceneViewSwitch {
    return EventSceneViewSwitch(
        from?.view ?: "",
        from?.groupId ?: "",
        from?.groupType ?: "",
        to.view,
        to.groupId,
        to.groupType,
        to.requestId
    ).apply { requestId = from?.requestId ?: "" }
}

/**
 * Preferences supply no separate id or type, so preference.value fills both group_id and
 * group_type, and the request id stays empty.
 */
fun UiScenePreference.obtainEventClick(position: Int): EventSceneGroupClick {
    return EventSceneGroupClick(
        preference.value ?: "",
        preference.value ?: "",
        "daily_mix",
        position,
        "sidebar"
    ).apply {
        page = Page("prefer_adjust_panel")
        fromPage = null
        sceneName = Scene("track_reco")
        requestId = ""
    }
}

fun UiScenePreference.obtainEventShow(position: Int): EventSceneClientShow {
    return EventSceneClientShow(
        preference.value ?: "",
        preference.value ?: "",
        "daily_mix",
        position,
        "sidebar"
    ).apply {
        page = Page("prefer_adjust_panel")
        fromPage = null
        sceneName = Scene("track_reco")
        requestId = ""
    }
}

/**
 * Modes report their item id and type value, and a null becomes an empty string.
 */
fun UiSceneMode.obtainEventClick(position: Int): EventSceneGroupClick {
    return EventSceneGroupClick(
        item.id ?: "",
        item.type?.value ?: "",
        "daily_mix",
        position,
        "sidebar"
    ).apply {
        page = Page("prefer_adjust_panel")
        fromPage = null
        sceneName = Scene("track_reco")
        // The qualified this reads the UiSceneMode's request id; a bare requestId here would be
        // the event's own.
        requestId = this@obtainEventClick.requestId
    }
}

fun UiSceneMode.obtainEventShow(position: Int): EventSceneClientShow {
    return EventSceneClientShow(
        item.id ?: "",
        item.type?.value ?: "",
        "daily_mix",
        position,
        "sidebar"
    ).apply {
        page = Page("prefer_adjust_panel")
        fromPage = null
        sceneName = Scene("track_reco")
        requestId = this@obtainEventShow.requestId
    }
}
