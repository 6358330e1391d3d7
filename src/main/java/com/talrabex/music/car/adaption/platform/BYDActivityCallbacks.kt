/*
 * Overrides UiManager's portrait dp base on screens near 1728 by 1728 px, and checks again at
 * pre-create, at create and on each configuration change. Every check reads the activity's current
 * display metrics. It then sets or clears the override using two integer resources, and finally
 * has UiManager recompute density from the activity's resources.
 */
package com.talrabex.music.car.adaption.platform

import android.app.Activity
import android.content.res.Configuration
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.variants.R
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.math.abs

/**
 * 比亚迪汽车 Activity 回调器
 * 根据竖屏尺寸调整 UiManager 的 dp 基准
 */
internal class BYDActivityCallbacks : DefaultActivityCallbacks() {
    private companion object {
        private const val TAG = "BYDActivityCallbacks"
        // 竖屏目标物理尺寸（px）
        private const val TARGET_PORTRAIT_WIDTH_PX = 1728
        private const val TARGET_PORTRAIT_HEIGHT_PX = 1728

        // 容差范围（px）
        private const val SIZE_TOLERANCE_PX = 48
    }

    /**
     * 根据当前 Activity 的实际尺寸与方向，判断是否命中 BYD 的竖屏目标物理尺寸。
     * 若命中，则按资源配置覆写 UiManager 的竖屏宽高基准；否则清除覆写。
     */
    private fun applyBydPortraitBaseOverride(activity: Activity, configuration: Configuration, reason: String) {
        val displayMetrics = activity.resources.displayMetrics
        val widthPx = displayMetrics.widthPixels
        val heightPx = displayMetrics.heightPixels

        // On a square screen the width is not less than the height, so there the configuration
        // orientation decides.
        val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT || widthPx < heightPx
        // Example: a portrait screen of 1700 x 1760 is within 48 px on both axes and matches; 1728
        // x 1800 misses because the height is 72 px off.
        val matchesTargetSize = isPortrait &&
                abs(widthPx - TARGET_PORTRAIT_WIDTH_PX) <= SIZE_TOLERANCE_PX &&
                abs(heightPx - TARGET_PORTRAIT_HEIGHT_PX) <= SIZE_TOLERANCE_PX


        CubeLogger.i(TAG, "apply portrait base override, source: $reason, widthPx: $widthPx, heightPx: $heightPx, isPortrait: $isPortrait, hitTargetSize: $matchesTargetSize")
        if (matchesTargetSize) {
            // 从资源读取竖屏宽高的 dp 基准
            val resources = activity.resources
            // The first resource value is passed as the width base and the second as the height
            // base, matching the log labels baseW and baseH.
            val basePxToDpScale = resources.getInteger(R.integer.byd_portrait_base_with_portrait).toFloat()
            val targetPortraitWidthDp = resources.getInteger(R.integer.byd_portrait_base_height_portrait).toFloat()
            CubeLogger.i(TAG,"apply portrait base override, source: $reason, widthPx: $widthPx, heightPx: $heightPx, baseW: $basePxToDpScale, baseH: $targetPortraitWidthDp")
            UiManager.setPortraitBaseOverride(
                basePxToDpScale,
                targetPortraitWidthDp
            )
        } else {
            // Passing nulls clears any earlier override, so a screen that stops matching, for
            // example after rotation, falls back to the default base.
            UiManager.setPortraitBaseOverride(null, null)
        }
        // Density is reapplied on both branches so that the override just set or cleared takes
        // effect for this activity's resources.
        UiManager.setDensity(activity.resources)
    }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        // Activity 创建后再次根据最新方向和尺寸应用覆写
        val configuration = activity.resources.configuration
        applyBydPortraitBaseOverride(activity, configuration, "created")
    }

    /**
     * Unlike the other two overrides, this one does not call super.
     */
    override fun onActivityPreCreated(activity: Activity) {
        // 在 preCreated 阶段尽早根据方向/尺寸设置 dp 基准
        val configuration = activity.resources.configuration
        applyBydPortraitBaseOverride(activity, configuration, "preCreated")
    }

    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        super.onConfigurationChanged(activity, newConfig)
        // 配置变更（如横竖屏切换）后重新评估覆写
        applyBydPortraitBaseOverride(activity, newConfig, "configChanged")
    }
}
