/*
 * Lists reasons preload quality is disabled; each constant carries a string value that of() maps
 * back.
 */
package com.talrabex.player.api.quality

// 预加载画质被禁用的原因。
enum class PreloadQualityDisableType (val value: String) {

    //视频内容不可用
    ENTITLEMENT("entitlement"),

    //cache 空间不足
    INSUFFICIENT_CACHE_SIZE("insufficient_cache_size"),

    //非用户选定的分辨率
    NOT_USER_SELECTED_QUALITY("not_user_selected_quality");

    companion object{
        fun of(value: String?) : PreloadQualityDisableType? {
            // Unknown or null strings return null.
            return values().firstOrNull { it.value == value }
        }
    }
}
