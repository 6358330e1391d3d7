/*
 * Answers system UI queries by delegating to the ISystemUiSettings of the platform that
 * PlatformLoader provides, fetched lazily on first use.
 */
package com.talrabex.music.car.adaption.platform

import android.content.Context
import com.talrabex.music.car.adaption.common.ISystemUiSettings
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.service.api.ICubeAdaptionService

class CubeAdaptionServiceImpl : ICubeAdaptionService {

  private val systemUiSettings: ISystemUiSettings by lazy {
    PlatformLoader.platform.systemUiSettings
  }

  override fun enableImmerseStatusBar(): Boolean {
    return systemUiSettings.enableImmerseStatusBar()
  }

  /**
   * A null context returns 0 without calling the platform.
   */
  override fun getStatusBarHeight(context: Context?): Int {
    return context?.let { systemUiSettings.getStatusBarHeight(it) } ?: 0
  }
}
