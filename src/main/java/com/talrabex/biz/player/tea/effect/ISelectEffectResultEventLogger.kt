package com.talrabex.biz.player.tea.effect

import com.talrabex.player.api.servicecenter.IBaseService

/**
 * 选择音效-结果事件日志
 *
 */
interface ISelectEffectResultEventLogger : IBaseService
