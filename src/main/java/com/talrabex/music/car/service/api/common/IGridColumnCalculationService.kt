package com.talrabex.music.car.service.api.common

import android.app.Activity

import bdpservice.BdpService

/**
 *  列数大小计算服务
 */
interface IGridColumnCalculationService : BdpService {
    /**
     * 计算最佳列数
     * @param containerWidth 容器宽度
     */
    fun calcColumnCount(activity: Activity, containerWidth: Int, businessId: String?): Int
}
