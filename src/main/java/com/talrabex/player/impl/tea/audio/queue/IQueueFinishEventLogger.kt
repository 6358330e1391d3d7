package com.talrabex.player.impl.tea.audio.queue

import com.talrabex.player.api.servicecenter.IBaseService

/**
 * 一个queue播放结束，会同时上报 queue_finish 事件
 */
interface IQueueFinishEventLogger : IBaseService
