/*
 * Open set of error types built from a string value, with shared constants for common kinds.
 */
package com.talrabex.player.api.error

/**
 * 错误类型
 */
class PlayerErrorType(val value: String) {

    companion object {

        val ENGINE = PlayerErrorType("engine") // 引擎错误
        val VIDEO_STATUS = PlayerErrorType("video_status") // 视频不可播放
        val QUEUE = PlayerErrorType("queue") // 队列相关的错误

        /**
         * 未知错误类型
         */
        val UNKNOWN = PlayerErrorType("unknown")

        /**
         * Null maps to UNKNOWN; any other string builds a new instance, which as a plain class is
         * not == to a constant with the same value.
         */
        fun of(value: String?): PlayerErrorType {
            return if (value == null) UNKNOWN else PlayerErrorType(value)
        }
    }
}
