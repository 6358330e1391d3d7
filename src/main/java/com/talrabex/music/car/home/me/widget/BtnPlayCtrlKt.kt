/*
 * Exposes the button's three setters to data binding, so the layout attributes bgColor, fgColor
 * and isPlaying pass each bound value to the matching BtnPlayCtrl method.
 */
@file:JvmName("BtnPlayCtrlKt")

package com.talrabex.music.car.home.me.widget

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

@BindingAdapter("bgColor")
fun updateBgColor(view: BtnPlayCtrl, @ColorInt color: Int)  {
    view.updateBgColor(color)
}

@BindingAdapter("fgColor")
fun updateFgColor(view: BtnPlayCtrl, @ColorInt color: Int)  {
    view.updateFgColor(color)
}

@BindingAdapter("isPlaying")
fun updateIsPlaying(view: BtnPlayCtrl, isPlaying : Boolean) {
    view.updateIsPlaying(isPlaying)
}
