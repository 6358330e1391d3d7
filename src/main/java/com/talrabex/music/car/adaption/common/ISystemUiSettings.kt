package com.talrabex.music.car.adaption.common

import android.app.Activity
import android.app.Dialog
import android.content.Context

interface ISystemUiSettings {
    /**
     * 显示系统栏
     */
    fun showSystemUI(activity: Activity)

    /**
     * 隐藏系统栏
     */
    fun hideSystemUI(activity: Activity)

    /**
     * 开启沉浸式全屏
     */
    fun setWindowFullscreen(activity: Activity)

    /**
     * 设置状态栏颜色
     * @param isDarkFont 是否为深色字体模式
     */
    fun setStatusBarColor(activity: Activity, isDarkFont: Boolean) {}

    /**
     * 是否启用状态栏沉浸
     */
    fun enableImmerseStatusBar(): Boolean = true

    /**
     * 获取状态栏高度（像素）
     */
    fun getStatusBarHeight(context: Context): Int

    /**
     * 获取标题栏高度（像素）
     */
    fun getTitleBarHeight(context: Context): Int
    /**
     * 标题栏内容区顶部外边距：无状态栏占位场景
     */
    fun getTitleCenterLineTopMarginWithoutStatusBar(context: Context): Int
    /**
     * 标题栏内容区顶部外边距：状态栏可见场景
     */
    fun getTitleCenterLineTopMarginWithStatusBar(context: Context): Int



    /**
     * Dialog show 之前调用
     * @param dialog Dialog 实例
     * @param context Dialog 的 Context
     */
    fun onBeforeDialogShow(dialog: Dialog, context: Context) {}

    /**
     * Dialog show 之后调用
     * @param dialog Dialog 实例
     * @param context Dialog 的 Context
     */
    fun onAfterDialogShow(dialog: Dialog, context: Context) {}

    /**
     * 视频播放页的 onResume 回调
     * @param activity 当前 Activity
     */
    fun onVideoPageResume(activity: Activity) {}

    /**
     * 视频播放页的 onPause 回调
     * @param activity 当前 Activity
     */
    fun onVideoPagePause(activity: Activity) {}
}
