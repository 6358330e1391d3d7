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
     * Empty string until update is called; after that it is the id given to update(logId), or,
     * if none was given, the requestId of the info given to update(requestInfo).
     */
    override fun getLogId(): String = mLogId.ifEmpty { mRequestInfo?.requestId ?: "" }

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
