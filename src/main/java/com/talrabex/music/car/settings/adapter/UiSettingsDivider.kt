/*
 * Maps show to VISIBLE, or to GONE so the divider takes no layout space.
 */
package com.talrabex.music.car.settings.adapter

import android.view.View

/**
 * 设置页面的间隔分割器
 */
internal data class UiSettingsDivider(
    val show: Boolean
) {
    val visibility: Int = if (show) View.VISIBLE else View.GONE
}
