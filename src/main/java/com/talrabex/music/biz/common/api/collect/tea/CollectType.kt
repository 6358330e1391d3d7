/*
 * Holds the string values for collect types, with the common ones predefined in the companion
 * object.
 */
package com.talrabex.music.biz.common.api.collect.tea

/**
 * As a data class, instances compare by teaValue, so CollectType("click") equals CLICK and values
 * beyond the predefined ones can still be built.
 */
data class CollectType(val teaValue: String) {
    companion object {
        /**
         * 大心收藏
         */
        val CLICK_HEART_FROM_PLAYER = CollectType("click_heart_from_player")

        /**
         * 双击收藏
         */
        val DOUBLE_CLICK_FROM_PLAYER = CollectType("double_click_from_player")

        /**
         * 系统通知
         */
        val CLICK_SYSTEM_NOTIFICATION = CollectType("click_system_notification")

        /**
         * MediaSession
         */
        val MEDIA_SESSION = CollectType("media_session")

        /**
         * 列表点击
         */
        val TRACK_LIST_CLICK = CollectType("track_list_click")

        /**
         * 其他点击
         */
        val CLICK = CollectType("click")

        /**
         * AI模式
         */
        val AI_CONTROL = CollectType("ai_control")
    }
}
