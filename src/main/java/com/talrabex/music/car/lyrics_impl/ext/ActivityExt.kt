/*
 * Extensions that add or clear the window's keep-screen-on flag; it stays set until cleared.
 */
package com.talrabex.music.car.lyrics_impl.ext

import android.app.Activity
import android.view.WindowManager

/**
 * 设置保持屏幕常亮
 */
fun Activity.setKeepScreenOn() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * 清除保持屏幕常亮
 */
fun Activity.clearScreenOn() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
