/*
 * Enumerates collect action kinds with integer codes and resolves a code back to its constant.
 */
package com.talrabex.music.biz.common.api.collect.media

enum class NetCollectActionType(val value: Int) {

    /**
     * 未知类型
     */
    UNKNOWN(0),
    CLICK_HEART_FROM_PLAYER(1),
    DOUBLE_CLICK_FROM_PLAYER(2),
    CLICK_FROM_BACKGROUND(3),
    OTHER(4);

    companion object {
        /**
         * Returns null for null or unmatched input, e.g. of(9) is null.
         */
        fun of(value: Int?): NetCollectActionType? {
            return NetCollectActionType.values().firstOrNull { (value != null) && (it.value == value) }
        }
    }
}
