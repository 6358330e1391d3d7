/*
 * Provides status bar and title bar measurements and controls the system bars of an activity. The
 * status bar height comes from a framework dimension looked up by name, and the title bar height
 * comes from the app's own dimension resource. The title centre-line offsets are built from these
 * two heights. showSystemUI and hideSystemUI switch decor fitting and bar visibility through the
 * AndroidX insets controller.
 */
package com.talrabex.music.car.adaption.platform

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.talrabex.music.car.adaption.common.ISystemUiSettings
import com.talrabex.music.car.styles.R

/**
 * 默认实现，沉浸式状态栏
 *
 */
open class DefaultSystemUiCompatSettings : ISystemUiSettings {

    override fun getStatusBarHeight(context: Context): Int {
        @SuppressLint("InternalInsetResource")
        val resourceId: Int = context.getResources()
            .getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the framework has no such dimension, and the height then
        // falls back to 0.
        return if (resourceId > 0) context.getResources()
            .getDimensionPixelSize(resourceId) else 0
    }

    override fun getTitleBarHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.base_title_bar_height)
    }

    override fun getTitleCenterLineTopMarginWithStatusBar(context: Context): Int {
        // Integer division truncates. For example, a 24px status bar and an 81px title bar give 24
        // + 40 = 64.
        return getStatusBarHeight(context) + getTitleBarHeight(context) / 2
    }

    override fun getTitleCenterLineTopMarginWithoutStatusBar(context: Context): Int {
        return getTitleBarHeight(context) / 2
    }

    override fun setWindowFullscreen(activity: Activity) {
        // 不做任何处理
    }

    override fun showSystemUI(activity: Activity) {
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(activity.window.getDecorView())

        // 让 Activity 内容 fitsSystemWindows
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)

        // The controller can be null. In that case decor fitting still changes, but bar visibility
        // does not.
        windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
    }

    override fun hideSystemUI(activity: Activity) {
        // Content is laid out behind the system bars, so hiding them leaves no area reserved for
        // insets.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(activity.window.getDecorView())


        // 0. 隐藏系统栏
        windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())

        // 1. 让系统栏可以通过滑动显示出来，但仍然保持隐藏
        windowInsetsController?.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
