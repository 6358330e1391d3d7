package com.talrabex.music.common.idl.result

import androidx.annotation.CallSuper

import com.talrabex.player.api.queue.item.QueueItemRequestInfo

open class BaseResult : IResult {
    private var mLogId = ""
    private var requestInfo: QueueItemRequestInfo? = null

    /**
     * Empty string until update(requestInfo) is called; after that it is the requestId of that
     * info.
     */
    override fun getLogId(): String = requestInfo?.requestId ?: ""

    override fun getRequestInfo(): QueueItemRequestInfo? = requestInfo

    @CallSuper
    open fun update(logId: String){
        mLogId = logId
    }

    @CallSuper
    open fun update(requestInfo: QueueItemRequestInfo){
        this.requestInfo = requestInfo
    }
}
