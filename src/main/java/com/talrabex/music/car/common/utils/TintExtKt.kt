/*
 * Tints an ImageView's drawable resource, or a View's existing background, with a color resource.
 */
package com.talrabex.music.car.common.utils

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun ImageView.setTint(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    // mutate gives this drawable its own state, so the tint does not spread to other users of the
    // same resource.
    val drawable = ContextCompat.getDrawable(context, drawableRes)?.mutate()
    if (drawable != null) {
        DrawableCompat.setTint(drawable, resources.getColor(colorRes))
        setImageDrawable(drawable)
    }
}

fun View.setTint(@ColorRes colorRes: Int, tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) {
    // A view without a background is left unchanged.
    var drawable: Drawable = background?.mutate() ?: return
    drawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(drawable, resources.getColor(colorRes))
    DrawableCompat.setTintMode(drawable, tintMode)
    background = drawable
}
