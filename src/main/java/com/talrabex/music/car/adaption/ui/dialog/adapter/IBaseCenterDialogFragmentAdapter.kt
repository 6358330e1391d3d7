/*
 * Declares the adaptation hooks for BaseCenterDialogFragment with fallbacks of no swipe dismissal
 * and an empty scale map; expectedSize(resources, dialogKey) ignores its arguments and returns the
 * expectedSize property by default.
 */
package com.talrabex.music.car.adaption.ui.dialog.adapter

import android.content.res.Resources
import com.talrabex.music.car.adaption.framework.UiManager.ScreenType

/**
 * 为 BaseCenterDialogFragment 的自定义属性进行适配
 */
interface IBaseCenterDialogFragmentAdapter {

    /**
     * 返回宽高 | 如果不做限制直接返回null即可
     */
    fun expectedSize(
        resources: Resources,
        dialogKey: String
    ): Pair<Int, Int>? = expectedSize

    /**
     * 是否支持设置的上下左右布局的滑动退出效果
     */
    val isContentSupportSwipe: Boolean
        get() = false

    /**
     * 大屏填充比例
     */
    val dialogFitScaleMap: Map<ScreenType, Float>
        get() = mapOf()
    
    /**
     * Fixed width-height pair returned by the default expectedSize(resources, dialogKey) for every
     * dialog key; the null default means no size limit.
     */
    val expectedSize: Pair<Int, Int>?
        get() = null
}
