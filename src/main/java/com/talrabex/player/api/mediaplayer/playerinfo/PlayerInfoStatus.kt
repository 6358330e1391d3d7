/*
 * String-coded cache status of player info. of maps stored text back to its constant and gives
 * null for null or unknown text.
 */
package com.talrabex.player.api.mediaplayer.playerinfo

enum class PlayerInfoStatus(val value: String) {
    // 无数据
    NO_CACHE("no_cache"),

    // 从缓存读取到
    FROM_CACHE("from_cache"),

    // 过期
    EXPIRED("expired"),

    // 不需要
    NOT_NEEDED("not_needed");

    companion object {
        fun of(value: String?): PlayerInfoStatus? = values().firstOrNull { it.value == value }
    }
}
