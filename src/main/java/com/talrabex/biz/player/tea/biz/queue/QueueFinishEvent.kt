/*
 * Describes a queue_finish event with a nullable duration. The origin group and sub-queue type
 * start null and are assigned after construction.
 */
package com.talrabex.biz.player.tea.biz.queue

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

/**
 * 队列播放结束
 *
 * @property duration 播放时长
 */
class QueueFinishEvent(
    @SerializedName("duration") val duration: Long?
) : BaseEvent(NAME) {

    companion object {
        /**
         * NAME is passed to BaseEvent as the event name.
         */
        const val NAME = "queue_finish"
    }

    @SerializedName("from_group_id")
    var fromGroupId: String? = null

    @SerializedName("from_group_type")
    var fromGroupType: GroupType? = null

    @SerializedName("sub_queue_type")
    var subQueueType : String? = null

}
