/*
 * A data-binding adapter that forwards the isTrackSVIP attribute to SVIPTextView.applySVIP.
 */
@file:JvmName("SVIPTextViewKt")

package com.talrabex.music.car.common.ui.widget

import androidx.databinding.BindingAdapter

@BindingAdapter(
	value = ["isTrackSVIP"],
	requireAll = true
)
public fun applySVIP(view: SVIPTextView, isSvip: Boolean) {
	view.applySVIP(isSvip)
}
