/*
 * Delegates column-count calculation for a container width and business id to a service fetched
 * from CubeServiceManager.
 */
package com.talrabex.music.car.home.me.config

import android.app.Activity
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.common.IGridColumnCalculationService

object HomeMeConfig {

    /**
     * Resolved on the first getColumnCount call and reused for every later call.
     */
    private val calculator by lazy {
        CubeServiceManager.getService(IGridColumnCalculationService::class.java)
    }

    /**
     * 从业务方获取列数计算结果
     */
    fun getColumnCount(
        activity: Activity,
        containerWidth: Int,
        businessId: String,
    ): Int {
        return calculator.calcColumnCount(activity, containerWidth, businessId)
    }
}
