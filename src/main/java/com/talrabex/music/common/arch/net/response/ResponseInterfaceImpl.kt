package com.talrabex.music.common.arch.net.response

/**
 * [ResponseInterface]的基础定义及默认实现
 * 信息为空的默认给的init值为空
 */
interface ResponseInterfaceImpl {

    fun isSuccess(): Boolean

    /**
     * Only isSuccess must be implemented; these default to empty, zero or null.
     */
    fun getId(): String = ""

    fun getStatus(): Int = 0

    fun getStatusMessage(): String = ""

    fun getServerUTCSecond(): Long? = null

}
