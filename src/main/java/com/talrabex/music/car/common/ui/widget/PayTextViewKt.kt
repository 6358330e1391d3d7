/*
 * Data binding adapter forwarding the isTrackPay layout attribute to PayTextView.applySVIP.
 */
@file:JvmName("PayTextViewKt")

package com.talrabex.music.car.common.ui.widget

import androidx.databinding.BindingAdapter

@BindingAdapter(requireAll = true, value = ["isTrackPay"])
fun applyPay(view: PayTextView, isTrackPay: Boolean) {
    view.applySVIP(isTrackPay)
}
