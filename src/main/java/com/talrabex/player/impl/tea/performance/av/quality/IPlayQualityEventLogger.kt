package com.talrabex.player.impl.tea.performance.av.quality

import com.talrabex.player.api.servicecenter.IBaseService

/**
 * 音视频播放质量统计日志的服务
 */
internal interface IPlayQualityEventLogger : IBaseService
