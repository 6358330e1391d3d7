/*
 * Provides a FrameLayout holding a single ImageView centred inside it, with the image's size and
 * initial picture read from styled attributes. The setters later replace the picture or resize
 * that inner view.
 */
package com.talrabex.music.car.player.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.talrabex.music.car.player.ui.R

/**
 * @Description 音乐主界面播放控制按钮
 * @param ctx 上下文
 * @param attrs 属性
 */
class MusicFuncBtnView(ctx: Context, attrs: AttributeSet?) : FrameLayout(ctx, attrs) {
    private val imageView: ImageView

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MusicFuncBtnView)
        // The fallback 28 is returned as raw pixels, not dp, when the attribute is absent.
        val width = ta.getDimensionPixelSize(R.styleable.MusicFuncBtnView_inner_image_width, 28)
        val height = ta.getDimensionPixelSize(R.styleable.MusicFuncBtnView_inner_image_height, 28)
        // If no image is set in XML, the pause icon is shown.
        val imgSrc = ta.getResourceId(R.styleable.MusicFuncBtnView_srcCompat, R.drawable.player_ui_ic_pause)
        ta.recycle()
        imageView = ImageView(ctx)
        imageView.setImageResource(imgSrc)
        addView(imageView, LayoutParams(width, height, Gravity.CENTER))
    }

    /**
     * Returns the same ImageView the setters modify, so callers can change it directly.
     */
    val innerImageView: ImageView
        get() = imageView

    fun setImageResource(@DrawableRes imageResource: Int) {
        imageView.setImageResource(imageResource)
    }

    fun setImgSrc(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    /**
     * Sizes are in pixels. Assigning layoutParams back makes the view lay itself out again.
     */
    fun setInnerSize(width: Int, height: Int) {
        val layoutParams = imageView.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        imageView.layoutParams = layoutParams
    }
}
