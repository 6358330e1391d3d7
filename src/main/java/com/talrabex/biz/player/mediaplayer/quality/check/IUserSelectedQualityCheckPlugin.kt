package com.talrabex.biz.player.mediaplayer.quality.check

import com.talrabex.player.api.servicecenter.IBaseService

/**
 * 用户选择的音质检查plugin
 */
interface IUserSelectedQualityCheckPlugin:IBaseService
