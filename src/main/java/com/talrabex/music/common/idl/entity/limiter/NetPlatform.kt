/*
 * Maps share-platform string codes to enum constants. `of` does an exact, case-sensitive match and
 * returns null for null or an unmatched string.
 */
package com.talrabex.music.common.idl.entity.limiter

enum class NetPlatform(val value: String) {
    WECHAT_FRIEND("wechat"),
    WECHAT_MOMENT("wechat_zone"),
    QQ_FRIENDS("qq"),
    QQ_ZONE("qq_zone"),
    WEIBO_POST("weibo"),
    DOUYIN_FRIENDS("aweme"),
    DOUYIN_DAILY("aweme_publish"),
    CLIP_BOARD_COPY_LINK("link"),
    PLUG("plug");

    companion object {
        fun of(value: String?): NetPlatform? {
            for (status in values()) {
                if (status.value == value) {
                    return status
                }
            }
            return null
        }
    }
}
