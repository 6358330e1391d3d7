package com.talrabex.biz.player.tea

import aa.c_2

import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

abstract class BasePlayingEvent(name: String): BaseEvent(name) {
    @c_2("data_source")
    var dataSource: String? = null

    @c_2("vid")
    var vid: String? = null

    @c_2("media_type")
    var mediaType: String? = null

    @c_2("group_type")
    var groupType: GroupType? = null

    @c_2("group_id")
    var groupId: String? = null

    /**
     * Boxed, so an unset count or index stays distinct from zero.
     */
    @c_2("queue_play_count")
    var queuePlayCount: Int? = null

    @c_2("queue_play_index")
    var queuePlayIndex: Int? = null

    @c_2("play_reason")
    var playReason: String? = null

    @c_2("pause_reason")
    var pauseReason: String? = null
}
