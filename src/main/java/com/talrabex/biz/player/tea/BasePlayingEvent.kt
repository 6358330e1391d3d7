/*
 * Base for playback analytics events. Subclasses pass the event name to BaseEvent and inherit
 * nullable fields that callers fill in before logging. Each field is serialized under the
 * snake_case key in its annotation, such as group_id or queue_play_index, and fields left null
 * keep their default.
 */
package com.talrabex.biz.player.tea

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

abstract class BasePlayingEvent(name: String): BaseEvent(name) {
    @SerializedName("data_source")
    var dataSource: String? = null

    @SerializedName("vid")
    var vid: String? = null

    @SerializedName("media_type")
    var mediaType: String? = null

    @SerializedName("group_type")
    var groupType: GroupType? = null

    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("queue_play_count")
    var queuePlayCount: Int? = null

    @SerializedName("queue_play_index")
    var queuePlayIndex: Int? = null

    @SerializedName("play_reason")
    var playReason: String? = null

    @SerializedName("pause_reason")
    var pauseReason: String? = null
}
