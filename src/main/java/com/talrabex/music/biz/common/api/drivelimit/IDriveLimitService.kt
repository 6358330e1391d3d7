package com.talrabex.music.biz.common.api.drivelimit

import com.talrabex.music.common.idl.drivelimit.LunaSdkDriveLimitData

/**
 * 车机模式 Component
 * 封装 车机模式 相关 判断、事件分发等工作
 */
interface IDriveLimitService {

    /**
     * 发出 [数据有更新事件]
     *
     * @param data 有更新的数据
     */
    fun notifyDriveLimitChanged(data: LunaSdkDriveLimitData)
}
