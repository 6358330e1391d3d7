/*
 * Enumerates finish statuses, each with a snake_case label that FinishStatusTypeAdapter reads and
 * writes. Some labels, such as next and click_bar, match PlayAction values, but the two enums are
 * separate types.
 */
package com.talrabex.player.api.tea

enum class FinishStatus(val label: String) {
    FINISHED("finished"),
    NEXT("next"),
    PREVIOUS("previous"),
    SHIFT("shift"),
    EXIT("exit"),
    CLICK_BAR("click_bar"),
    PAUSE("pause"),
    LYRICS_PAUSE("lyrics_pause"),
    BACKGROUND("background"),
    FOREGROUND("foreground"),
    STALLED("stalled"),
    SPEED_CHANGE("speed_change"),
    AUDIO_FOCUS_LOSS("audio_focus_loss"),
    LEAVE_PLAYER("leave_player"),
    CHANGE_PLAYER("change_player"),
    SLEEP_TIME_OUT("sleep_time_out"),
    PHONE_RING("phone_ring"),
    PHONE_OFF_HOOK("phone_off_hook"),
    BLOCK_APP("block_app"),
    ENTITLEMENT_CHANGE("entitlement_change"),
    CLOSE_FLOATING_PLAYER("close_floating_player"),
    SUB_PLAYER_SWITCH("sub_player_switch");

    companion object {
        /**
         * Exact, case-sensitive label match; unknown labels return null, so callers must handle a
         * missing status.
         */
        fun from(label: String): FinishStatus? = values().find { it.label == label }
    }
}
