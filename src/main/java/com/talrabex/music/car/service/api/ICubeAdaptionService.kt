package com.talrabex.music.car.service.api

import android.content.Context
import s7.c_2

/**
 *
 * Cube 适配服务
 */
interface ICubeAdaptionService : c_2 {

    /**
     * Context is nullable, so implementations must cope with a missing context.
     */
    fun getStatusBarHeight(context: Context?): Int
    fun enableImmerseStatusBar(): Boolean
}
