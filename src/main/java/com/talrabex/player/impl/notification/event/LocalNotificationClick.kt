package com.talrabex.player.impl.notification.event

import com.google.gson.annotations.SerializedName
import com.talrabex.player.impl.tea.BaseEvent

/**
 * SerializedName fixes the serialized keys, so renaming properties keeps the logged fields unchanged.
 */
class LocalNotificationClick : BaseEvent("local_notification_click") {
    @SerializedName("identify")
    var identify: String? = null

    @SerializedName("queue_type")
    var queueType: String? = null

    @SerializedName("sub_queue_type")
    var subQueueType: String? = null

    @SerializedName("duration")
    var duration: Long? = null

    @SerializedName("play_reason")
    var playReason: String? = null
}
