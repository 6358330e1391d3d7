/*
 * Builds a play/pause button from an inflated layout that holds two stacked image views. The
 * background view is tinted by updateBgColor. The foreground view gets its tint from updateFgColor
 * and its icon from updateIsPlaying. The init block must inflate the layout before the two
 * requireViewById lookups, which throw if either id is missing from it.
 */
package com.talrabex.music.car.home.me.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat

import com.talrabex.music.car.home_impl.R

class BtnPlayCtrl @JvmOverloads constructor(
    c: Context,
    a: AttributeSet? = null,
) : ConstraintLayout(c, a) {
    private val ivBg : ImageView
    private val ivFg : ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.home_widget_btn_play_ctrl, this, true)
        ivBg = requireViewById(R.id.btn_play_ctrl_bg)
        ivFg = requireViewById(R.id.btn_play_ctrl_fg)
    }

    fun updateBgColor(@ColorInt color : Int) {
        ImageViewCompat.setImageTintList(ivBg, ColorStateList.valueOf(color))
    }

    fun updateFgColor(@ColorInt color : Int) {
        ImageViewCompat.setImageTintList(ivFg, ColorStateList.valueOf(color))
    }

    /**
     * Only swaps the drawable, so the foreground tint set earlier stays on the view and the new
     * icon keeps the current colour.
     */
    fun updateIsPlaying(playing : Boolean) {
        ivFg.setImageResource(
            if(playing) R.drawable.home_ic_playctrl_fg_pause
            else R.drawable.home_ic_playctrl_fg_play
        )
    }
}
