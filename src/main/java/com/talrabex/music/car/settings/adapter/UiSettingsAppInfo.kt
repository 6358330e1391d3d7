/*
 * App info row state: visibility comes from show, plus the version text.
 */
package com.talrabex.music.car.settings.adapter

import android.view.View
import com.talrabex.music.service.core.env.CubeEnv

/**
 * 设置页面的 app 相关信息
 */
data class UiSettingsAppInfo(
    val show: Boolean
) {
    val visibility: Int = if (show) View.VISIBLE else View.GONE
    /**
     * Set at construction; data class equality compares only show.
     */
    val versionText: String = CubeEnv.getVersionName()
}
