package com.talrabex.player.api.model

/**
 *  定时关闭组件中的 item 项
 *   CLOSE -> 表示不会显示在 UI 上,只要重新打开了播放 item,属于自动关闭
 *   TEN -> 十分钟
 *   TWENTY -> 二十分钟
 *   THIRTY -> 三十分钟
 *   SIXTY -> 一小时
 *   NINETY -> 一个半小时
 */
enum class SleepTimeItemType(val timeS: Long?) {
    CLOSE(null),
    TEN(10L),
    TWENTY(20L),
    THIRTY(30L),
    SIXTY(60L),
    NINETY(90L);

    companion object {
        /**
         * of(null) returns CLOSE, and an unlisted value such as 45 returns null.
         */
        fun of(timeS: Long?): SleepTimeItemType? {
            return values().find { it.timeS == timeS }
        }
    }
}
