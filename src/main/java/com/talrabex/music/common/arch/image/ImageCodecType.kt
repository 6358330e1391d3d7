/*
 * Lists codec suffixes for static and animated images. value() fixes WEBP, so the formatters here
 * always append webp.
 */
package com.talrabex.music.common.arch.image

/**
 * webp
 * heic 没有区分动态图片
 */
enum class ImageCodecType(
    val staticSuffix: String, val dynamicSuffix: String,
    val description: String,
) {

    WEBP("webp", "awebp", ""),

    HEIC("heic", "heic", "");

    companion object {
        /**
         * 统一采用 webp 的编码器方案
         */
        fun value(): ImageCodecType {
            return WEBP
        }
    }
}
