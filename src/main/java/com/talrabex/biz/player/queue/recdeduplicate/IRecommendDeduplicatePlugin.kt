package com.talrabex.biz.player.queue.recdeduplicate

import com.talrabex.music.common.idl.entity.media.NetMediaPlayed
import com.talrabex.player.api.servicecenter.IBaseService
import io.reactivex.Observable

/**
 * recommend去重接口，提供去重数据集
 */
interface IRecommendDeduplicatePlugin : IBaseService {
    /**
     * 加载推荐播放队列中已播放的媒体列表
     */
    fun loadRecommendQueuePlayedMediaList(): Observable<List<NetMediaPlayed>>
}
