/*
 * Only isSuccess must be implemented; the other fields default to an empty string, zero or null.
 */
package com.talrabex.music.common.arch.net.response

/**
 * [ResponseInterface]的基础定义及默认实现
 * 信息为空的默认给的init值为空
 */
interface ResponseInterfaceImpl {

    val isSuccess: Boolean

    val id: String get() = ""

    val status: Int get() = 0

    val statusMessage: String get() = ""

    val serverUTCSecond: Long? get() = null

}
