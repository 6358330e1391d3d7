/*
 * Names the reason a play queue changed, as a string-tagged value with a shared set of ready-made
 * constants.
 */
package com.talrabex.player.api.queue.change

/**
 * This is a plain class, not a data class, so two instances are equal only if they are the same
 * object. Compare against the companion constants: QueueChangeReason("append_queue") does not
 * equal APPEND_QUEUE.
 */
class QueueChangeReason(val reason: String){
    companion object {
        val CHANGE_PLAY_SOURCE_NOT_CHANGE_PLAYABLE = QueueChangeReason("change_play_source_not_change_playable")
        val CHANGE_PLAY_SOURCE = QueueChangeReason("change_play_source")
        val RECOVER_QUEUE_LOOP_MODE_SET_BY_USER = QueueChangeReason("recover_queue_loop_mode_set_by_user")
        val SWITCH_QUEUE_LOOP_MODE = QueueChangeReason("switch_queue_loop_mode")
        val SET_QUEUE_LOOP_MODE = QueueChangeReason("set_queue_loop_mode")
        val SET_ORIGIN_PLAY_QUEUE = QueueChangeReason("set_origin_play_queue")
        val APPEND_QUEUE = QueueChangeReason("append_queue")
        val PREPEND_QUEUE = QueueChangeReason("prepend_queue")
        val INSERT_TO_TARGET = QueueChangeReason("insert_to_target")
        val REMOVE_QUEUE = QueueChangeReason("remove_queue")
        val REPLACE_QUEUE = QueueChangeReason("replace_queue")
        val REPLACE_QUEUE_ITEM = QueueChangeReason("replace_queue_item")
        val MOVE_QUEUE_ITEM = QueueChangeReason("move_queue_item")
    }
}
