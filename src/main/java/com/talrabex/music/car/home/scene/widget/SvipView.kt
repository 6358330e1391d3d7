/*
 * Compound view that inflates a two-layer badge layout and tints its background and foreground
 * images independently.
 */
package com.talrabex.music.car.home.scene.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import com.talrabex.music.car.home_impl.R

/**
 * Both constructors repeat the same setup, so a change to inflation or tinting must go into each.
 * requireViewById throws if the layout lacks either image id.
 */
class SvipView : ConstraintLayout {
    private val ivBg: ImageView
    private val ivFg: ImageView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.home_widget_svip, this, true)
        ivBg = requireViewById(R.id.iv_svip_bg)
        ivFg = requireViewById(R.id.iv_svip_fg)
        // SRC_IN makes the tint replace each drawable's colors while keeping its transparent
        // areas, so the shape stays and only the color changes.
        ivBg.setImageTintMode(PorterDuff.Mode.SRC_IN)
        ivFg.setImageTintMode(PorterDuff.Mode.SRC_IN)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.home_widget_svip, this, true)
        ivBg = requireViewById(R.id.iv_svip_bg)
        ivFg = requireViewById(R.id.iv_svip_fg)
        ivBg.setImageTintMode(PorterDuff.Mode.SRC_IN)
        ivFg.setImageTintMode(PorterDuff.Mode.SRC_IN)
    }

    /**
     * A single-color state list applies the same tint in every view state.
     */
    fun updateBgColor(@ColorInt color: Int) {
        ImageViewCompat.setImageTintList(ivBg, ColorStateList.valueOf(color))
    }

    fun updateFgColor(@ColorInt color: Int) {
        ImageViewCompat.setImageTintList(ivFg, ColorStateList.valueOf(color))
    }
}
