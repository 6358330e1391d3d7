/*
 * Player service contract that emits the play queue's items as one Observable list of
 * NetSendBackItem.
 */
package com.talrabex.biz.player.queue.recrealgroups

import com.talrabex.music.common.idl.entity.feed.extra.NetSendBackItem
import com.talrabex.player.api.servicecenter.IBaseService
import io.reactivex.Observable

interface IRecommendRealGroupsPlugin : IBaseService {
    fun recommendQueueRealGroupsInfo(): Observable<List<NetSendBackItem>>
}
