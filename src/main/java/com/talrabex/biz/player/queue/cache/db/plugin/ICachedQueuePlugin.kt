package com.talrabex.biz.player.queue.cache.db.plugin

import com.talrabex.player.api.servicecenter.IBaseService

/**
 * 负责在当前播放项/队列变化时把数据 push 给 CachedQueueRepo 去做缓存
 */
interface ICachedQueuePlugin : IBaseService
