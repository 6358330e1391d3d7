/*
 * Declares a status-bar height lookup and an immersive-status-bar switch as a locatable service.
 */
package com.talrabex.music.car.service.api

import android.content.Context
import bdpservice.BdpService

/**
 *
 * Cube 适配服务
 */
interface ICubeAdaptionService : BdpService {

    fun getStatusBarHeight(context: Context?): Int
    fun enableImmerseStatusBar(): Boolean
}
