/*
 * Holds the main and sub player types as single shared instances built from OpenSdkPlayerType.
 */
package com.talrabex.biz.playing.player

/**
 * 主MediaPlayer 和 辅助MediaPlayer 的PlayerType定义
 */
object DefaultPlayerType {
    val MAIN: OpenSdkPlayerType = object :OpenSdkPlayerType("main"){
        override fun needChangeToEmptyWhenLogOut() = false
    }
    /**
     * Only the sub player changes to empty on logout.
     */
    val SUB: OpenSdkPlayerType = object : OpenSdkPlayerType("sub"){
        override fun needChangeToEmptyWhenLogOut() = true
    }
}
