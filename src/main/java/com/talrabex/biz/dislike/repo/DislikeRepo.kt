/*
 * Sends a dislike for a queue item and records the outcome as an analytics event. The request
 * takes the item's id, artist ids and item name. It is posted through the lazily created API. The
 * success and failure callbacks both report through logGroupDislikeEvent.
 */
package com.talrabex.biz.dislike.repo

import com.talrabex.biz.dislike.net.DislikeApi
import com.talrabex.biz.dislike.net.NetDislikeItemType
import com.talrabex.biz.dislike.net.NetDislikeRequest
import com.talrabex.biz.dislike.tea.GroupDislikeEvent
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.idl.error.code.CSError
import com.talrabex.music.common.idl.player.queueitem.asBasePlayable
import com.talrabex.music.common.idl.player.queueitem.getNetItemName
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IQueueItem

class DislikeRepo : BaseRepository() {


    /**
     * Created on first use, so no Retrofit proxy exists until dislike is first called.
     */
    private val mApi: DislikeApi by lazy {
        RetrofitManager.create(DislikeApi::class.java)
    }

    fun dislike(queueItem: IQueueItem, context: EventContext?) {
        val basePlayable = queueItem.asBasePlayable()
        // The action is always DISLIKE, and authorIds is null whenever asBasePlayable returns
        // null.
        val request = NetDislikeRequest(queueItem.queueItemId,
                basePlayable?.artistIds, queueItem.getNetItemName(),
                NetDislikeItemType.DISLIKE)
        val disposable = mApi.dislike(request).subscribe({
            logGroupDislikeEvent(queueItem, context, GroupDislikeEvent.DISLIKE_SUCCESS_STATUS,
                CSError.OK)
        }, {
            // Failures are handled here, so the error is logged with its mapped code rather than
            // rethrown.
            logGroupDislikeEvent(queueItem, context, GroupDislikeEvent.DISLIKE_FAIL_STATUS,
                it.toLunaError().code)
        })
        disposable.addTo(this)
    }

}
