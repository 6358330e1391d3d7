/*
 * Picks one of two caller-chosen strings depending on a Boolean's value.
 */
package com.talrabex.music.common.arch.ext

/**
 * 将布尔值转换为文本
 */
fun Boolean.getString(
        positive: String = "true",
        negative: String = "false"
): String {
    return if (this) positive else negative
}
