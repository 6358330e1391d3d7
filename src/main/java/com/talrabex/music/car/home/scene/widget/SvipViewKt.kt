/*
 * Data binding adapters that expose the bgColor and fgColor layout attributes on SvipView, each
 * forwarding to its update method.
 */
@file:JvmName("SvipViewKt")

package com.talrabex.music.car.home.scene.widget

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

@BindingAdapter("bgColor")
fun updateBgColor(view: SvipView, @ColorInt color: Int) {
    view.updateBgColor(color)
}

@BindingAdapter("fgColor")
fun updateFgColor(view: SvipView, @ColorInt color: Int) {
    view.updateFgColor(color)
}
