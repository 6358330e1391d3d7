/*
 * Wraps a single string tag in a value type and keeps a fixed set of predefined tags as shared
 * instances in the companion object. Callers compare these values with other TriggerType values,
 * or use them as keys.
 */
package com.talrabex.player.api.queue.load

/**
 * As a data class, equals and hashCode depend only on value, so a newly built
 * TriggerType("queue_init") equals QUEUE_INIT and matches it in a when branch or a map lookup.
 */
data class TriggerType(
    val value: String
){
    /**
     * Each constant is created once, when the companion initializes. The constructor is public, so
     * tags outside this list can still be made.
     */
    companion object {
        /**
         * Its string has a last_ prefix that the constant name lacks, and PLAY_FINISH has the same
         * prefix. Matching by string must use the value as written.
         */
        val PLAYBACK_PROCESS = TriggerType("last_playback_process")
        /**
         * 播放结束
         */
        val PLAY_FINISH = TriggerType("last_play_finish")
        /**
         * 切换Tab
         */
        val SWITCH_TAB = TriggerType("switch_tab")
        val SWITCH_GROUND = TriggerType("switch_ground")
        /**
         * 用户滑动切换上一首
         */
        val MANUALLY_SLIDE_PREVIOUS = TriggerType("manually_slide_prev")
        /**
         * 用户滑动切换下一首
         */
        val MANUALLY_SLIDE_NEXT = TriggerType("manually_slide_next")
        /**
         * 链表初始化
         */
        val QUEUE_INIT = TriggerType("queue_init")
        /**
         * 链表更新
         */
        val QUEUE_ITEM_CHANGED = TriggerType("queue_item_changed")
        val NET_REACHABLE = TriggerType("net_reachable")

        val LIVE_PLAY_PAGE_INIT = TriggerType("live_play_page_init")
        val LOAD_STATE_VIEW_RETRY = TriggerType("load_state_view_retry")
        /**
         * 设置循环播放
         */
        val SET_QUEUE_LOOP_MODE = TriggerType("set_queue_loop_mode")

        /**
         * Constants from here down have no doc comment, and each string is its constant name in
         * lower case.
         */
        val ON_PLAY_QUEUE_LOAD_SUCCESS = TriggerType("on_play_queue_load_success")

        val ON_PLAY_QUEUE_LOAD_COMPLETE = TriggerType("on_play_queue_load_complete")
        val ON_PLAY_QUEUE_CHANGED = TriggerType("on_play_queue_changed")
        val PLAYER_PLAY = TriggerType("player_play")
        val CHANGE_PLAY_SOURCE = TriggerType("change_play_source")
        val FIRST_PLAYABLE_RENDER = TriggerType("first_playable_render")
        val MORE_PANEL_SCROLL_PREV = TriggerType("more_panel_scroll_prev")
        val MORE_PANEL_SCROLL_NEXT = TriggerType("more_panel_scroll_next")
        val SELECT_SONG_REFRESH = TriggerType("select_song_refresh")
    }
}
