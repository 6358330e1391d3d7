package com.talrabex.player.impl.tea.performance.queue.start

import com.talrabex.player.api.servicecenter.IBaseService

/**
 * 播放列表开始加载
 */
interface IQueueLoadStartEventLogger : IBaseService
