package com.talrabex.player.impl.tea.performance.av.autonext

import com.talrabex.player.api.servicecenter.IBaseService

/**
 * 自动续播被拦截事件监听
 */
interface IAutoNextInterceptEventLogger : IBaseService
