/*
 * String keys naming the reasons a queue item's status changed: entitlement, login, check response
 * and triggered item updates.
 */
package com.talrabex.biz.player.queueitem

object QueueItemStatusChangeType {
    const val TYPE_ENTITLEMENT_CHANGE = "entitlementChange"

    const val TYPE_LOGIN_IN = "loginIn"

    const val TYPE_CHECK_RESPONSE_UPDATE = "checkResponseUpdate"

    const val TYPE_CHECK_TRIGGERED_QUEUE_ITEM_UPDATE = "checkTriggeredQueueItemUpdate"
}
