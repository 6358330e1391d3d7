package com.talrabex.player.impl.notification.event

import json.JsonName
import com.talrabex.player.impl.tea.BaseEvent

/**
 * JsonName fixes the serialized keys, so renaming properties keeps the logged fields unchanged.
 */
class LocalNotificationClick : BaseEvent("local_notification_click") {
    @JsonName("identify")
    var identify: String? = null

    @JsonName("queue_type")
    var queueType: String? = null

    @JsonName("sub_queue_type")
    var subQueueType: String? = null

    @JsonName("duration")
    var duration: Long? = null

    @JsonName("play_reason")
    var playReason: String? = null
}
