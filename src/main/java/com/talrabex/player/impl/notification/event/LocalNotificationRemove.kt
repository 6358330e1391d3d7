package com.talrabex.player.impl.notification.event

import com.google.gson.annotations.SerializedName
import com.talrabex.player.impl.tea.BaseEvent

/**
 * SerializedName fixes the serialized keys, so renaming properties keeps the logged fields unchanged.
 */
class LocalNotificationRemove : BaseEvent("local_notification_remove") {
    @SerializedName("identify")
    var identify: String? = null

    @SerializedName("queue_type")
    var queueType: String? = null

    @SerializedName("sub_queue_type")
    var subQueueType: String? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("play_reason")
    var playReason: String? = null

}
