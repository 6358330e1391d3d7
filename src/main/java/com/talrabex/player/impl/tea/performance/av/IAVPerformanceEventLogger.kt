package com.talrabex.player.impl.tea.performance.av

import com.talrabex.player.api.servicecenter.IBaseService

/**
 * 播放性能相关埋点
 */
interface IAVPerformanceEventLogger: IBaseService
