/*
 * Clips a view to a rounded rectangle of the given radius, sized from the view's current bounds
 * whenever the outline is computed.
 */
package com.talrabex.music.common.arch.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

inline fun View.clipCorner(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}
