package com.talrabex.music.common.idl.result

import androidx.annotation.CallSuper

import com.talrabex.player.api.queue.item.QueueItemRequestInfo

open class BaseResult : IResult {
    private var mLogId = ""
    private var mRequestInfo: QueueItemRequestInfo? = null

    @get:JvmName("logIdOf")
    val logId: String
        get() = getLogId()

    @get:JvmName("requestInfoOf")
    val requestInfo: QueueItemRequestInfo?
        get() = mRequestInfo

    /**
     * Empty string until update(requestInfo) is called; after that it is the requestId of that
     * info.
     */
    override fun getLogId(): String = mRequestInfo?.requestId ?: ""

    override fun getRequestInfo(): QueueItemRequestInfo? = mRequestInfo

    @CallSuper
    open fun update(logId: String){
        mLogId = logId
    }

    @CallSuper
    open fun update(requestInfo: QueueItemRequestInfo){
        this.mRequestInfo = requestInfo
    }
}
