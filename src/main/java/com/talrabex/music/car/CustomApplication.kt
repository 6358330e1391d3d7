/*
 * Turns on night mode right after the base context is attached, when the platform config disables
 * day mode. It sets night mode both as the AppCompat default and in the context's configuration.
 */
package com.talrabex.music.car

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

import com.talrabex.music.car.app.framework.CubeBaseApplication
import com.talrabex.music.service.core.config.CubePlatformConfig
import com.talrabex.music.service.core.log.CubeLogger

class CustomApplication : CubeBaseApplication() {
  /**
   * Forces night mode when day mode is disabled on the platform.
   */
  private fun updateDayMode(context: Context?) {
    if (!CubePlatformConfig.enableDayMode()) {
      CubeLogger.d("CustomApplication", "nightMode:"+AppCompatDelegate.getDefaultNightMode()+",")
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
      // Clears only the night bits with the inverted mask, then sets UI_MODE_NIGHT_YES, so the
      // other uiMode bits stay as they were.
      context?.resources?.configuration?.let { it.uiMode = (it.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES }
    }
  }

  override fun attachBaseContext(context: Context) {
    super.attachBaseContext(context)
    updateDayMode(context)
  }
}
