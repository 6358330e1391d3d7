/*
 * Data binding adapters that turn XML attributes into press and selection feedback on views. With
 * requireAll = false, the generated binding may call an adapter with any subset of its attributes,
 * so each adapter decides from whichever values are non-null or true. The background adapters pass
 * a DrawableState, plus normal, pressed and selected drawables, to getStateListDrawable.
 * setPressedWithAlpha instead installs a touch listener that dims the view after a delay through a
 * main-looper Handler. It replaces any touch listener already set on the view, including one from
 * setPressBackgroundAlphaEffect.
 */
package com.talrabex.music.car.common.press

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.talrabex.music.car.common.R
import com.talrabex.music.service.core.log.CubeLogger

/**
 * Tag used in this file's log calls.
 */
internal const val PRESS_TAG = "PressedBindingAdapter"

/**
 * @param needPressed 是否需要使用内置的点击效果，优先级低于pressedBg
 */
@BindingAdapter(value = ["pressedBg", "needPressed"], requireAll = false)
fun setImageViewPressed(
    imageView: View,
    pressedBg: Drawable? = null,
    needPressed: Boolean = false,
) {
    // The normal layer is an empty ColorDrawable, so only the pressed state draws anything.
    if (pressedBg != null) { // 存在 pressedBg 优先使用
        imageView.background = getStateListDrawable(
            state = DrawableState.PRESSED,
            normal = ColorDrawable(),
            pressed = pressedBg,
        )
    } else if (needPressed) { // 不存在 pressedBg 但存在 needPressed 需求
        val bg = ContextCompat.getDrawable(
            imageView.context,
            R.drawable.soda_base_oval_ic_pressed_bg_dynamic,
        )
        // If the built-in drawable cannot be loaded, the view's background is left unchanged.
        bg?.let { imageView.background = getStateListDrawable(DrawableState.PRESSED, ColorDrawable(), it) }
    }
}

/**
 * 自定义ListItem的点击效果
 * @param needItemPressed 是否需要使用内置的点击效果, 当存在itemSelectedBg时，和按下效果共用，按下时强制使用内置效果
 */
@BindingAdapter(
    value = ["itemCustomSelector", "itemNormalBg", "itemPressedBg", "itemSelectedBg", "needItemPressed"],
    requireAll = false,
)
/**
 * Branches in order: a custom selector wins; both pressed and selected give ALL; pressed only
 * gives PRESSED; selected only gives ALL with the built-in pressed drawable when needItemPressed
 * is true, else SELECTED; needItemPressed alone gives the built-in PRESSED; otherwise the
 * background is not touched.
 */
fun setListItemSelector(
    view: View,
    itemCustomSelector: Drawable?,
    itemNormalBg: Drawable?,
    itemPressedBg: Drawable?,
    itemSelectedBg: Drawable?,
    needItemPressed: Boolean? = false,
) {
    // A missing normal drawable falls back to an empty ColorDrawable.
    val normalDrawable = itemNormalBg ?: ColorDrawable()
    if (itemCustomSelector != null) {
        // 存在自定义selector，忽略其他参数，优先使用
        view.background = itemCustomSelector
    } else {
        if (itemPressedBg != null && itemSelectedBg != null) {
            // 存在三种状态
            view.background = getStateListDrawable(
                DrawableState.ALL,
                normalDrawable,
                itemPressedBg,
                itemSelectedBg,
            )
        } else {
            // 内置默认点击效果
            val defaultPressedBg = ContextCompat.getDrawable(view.context, R.drawable.soda_base_item_pressed_bg)
            if (itemPressedBg != null && itemSelectedBg == null) {
                // 仅存在点击态
                view.background = getStateListDrawable(
                    DrawableState.PRESSED,
                    normalDrawable,
                    itemPressedBg,
                )
            } else if (itemPressedBg == null && itemSelectedBg != null) {
                // 存在选中态，选中需求优先
                view.background = getStateListDrawable(
                    if (needItemPressed == true) DrawableState.ALL else DrawableState.SELECTED,
                    normalDrawable,
                    if (needItemPressed == true) defaultPressedBg else null,
                    itemSelectedBg,
                )
            } else if (needItemPressed == true) {
                // 需要使用内置效果
                view.background = getStateListDrawable(
                    DrawableState.PRESSED,
                    normalDrawable,
                    defaultPressedBg,
                )
            }
        }
    }
}

/**
 * 使用Alpha点击效果
 * @param pressedAlpha 手指按下时的透明度
 * @param needFade 当未设定pressedAlpha时，是否需要使用淡化点击效果。其点击态的透明度是R.dimen.base_view_pressed_alpha
 */
@SuppressLint("ClickableViewAccessibility")
@BindingAdapter(value = ["pressedAlpha", "needFade"], requireAll = false)
fun setPressedWithAlpha(
    view: View?,
    @FloatRange(from = 0.0, to = 1.0) pressedAlpha: Float? = null,
    needFade: Boolean? = false,
) {
    val originAlpha = view?.alpha ?: 1.0f
    // An explicit pressedAlpha wins; needFade == false returns with no listener; needFade of true
    // or null reads the dimen, for example pressedAlpha null with needFade null goes to the dimen
    // branch.
    val finalPressedAlpha =
        if (pressedAlpha != null) {
            pressedAlpha
        } else if (needFade == false) {
            CubeLogger.d("$PRESS_TAG", "do not set the pressing state,originAlpha：$originAlpha")
            return
        } else { // 需要使用默认点击透明度
            // If reading the dimen throws, originAlpha is used, so the equality check below
            // returns without installing a listener.
            try {
                TypedValue().apply {
                    view?.context?.resources?.getValue(
                        R.dimen.base_view_pressed_alpha,
                        this,
                        true,
                    )
                }.float
            } catch (e: Exception) {
                originAlpha
            }
        }
    // A pressed alpha equal to the resting alpha would change nothing, so no listener is set.
    if (finalPressedAlpha == originAlpha) {
        CubeLogger.d("$PRESS_TAG", "the press state does not take effect originAlpha：$originAlpha")
        return
    }

    val runnable = Runnable {
        view?.let {
            it.alpha = finalPressedAlpha ?: originAlpha
        }
    }
    // A new Handler is created for each binding, and the runnable runs on the main thread.
    val handler = Handler(Looper.getMainLooper())

    view?.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 延迟150ms执行
                handler.postDelayed(runnable, 150)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                // 松开取消点击效果
                handler.removeCallbacks(runnable)
                // Restores the alpha captured at binding time, not the alpha the view had when the
                // press began.
                v.alpha = originAlpha
            }
        }
        // 返回 false 表示事件没有被完全消费
        return@setOnTouchListener false // 点击效果不影响其他点击监听
    }
}
