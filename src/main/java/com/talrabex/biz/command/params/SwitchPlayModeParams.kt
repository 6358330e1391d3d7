/*
 * Selects one of four play modes for a mode-switch command; the debug string shows the enum
 * constant name.
 */
package com.talrabex.biz.command.params

import com.talrabex.biz.command.ICommandParams

/**
 * 切换播放模式参数
 */
data class SwitchPlayModeParams(
    val mode: PlayMode
) : ICommandParams {

    enum class PlayMode {
        SINGLE_LOOP,      // 单曲循环
        LIST_LOOP,        // 列表循环  
        SHUFFLE,          // 随机播放
        SEQUENTIAL        // 顺序播放
    }

    override fun toDebugString(): String {
        return "SwitchPlayModeParams(mode=$mode)"
    }
}
