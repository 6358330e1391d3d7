/*
 * Extension that lets any String call UrlUtils.getUrlPath on itself.
 */
@file:JvmName("UrlUtilsKt")

package com.talrabex.music.common.arch.util

inline fun String.getUrlPath(): String {
    return UrlUtils.getUrlPath(this)
}
