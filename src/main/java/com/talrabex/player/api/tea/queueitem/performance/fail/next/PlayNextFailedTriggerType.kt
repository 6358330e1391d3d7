/*
 * Wraps a trigger-type string; the companion predefines one shared instance, "player".
 */
package com.talrabex.player.api.tea.queueitem.performance.fail.next

// trigger_type 只有一个值
class PlayNextFailedTriggerType constructor(val type: String) {
    companion object {
        val TRIGGER_TYPE_PLAYER = PlayNextFailedTriggerType("player")
    }
}
