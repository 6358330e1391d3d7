/*
 * Extension helpers for common view chores: visibility, margins, layout size, padding, press
 * backgrounds, repeated-click suppression, touch-driven background alpha, reading the on-screen
 * position, layout-change callbacks and inflating layouts. show and hide both route through
 * showIf, which is the only place visibility is written. The margin helpers change something only
 * when the current layout params are MarginLayoutParams, and otherwise do nothing.
 */
package com.talrabex.music.car.common.ext

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.annotation.ColorInt

/**
 * No onShown callback is passed, so this only sets VISIBLE.
 */
fun View.show() {
    showIf(true)
}

@SuppressLint("luna_view_stub_inflate_check")
fun ViewStub?.safeInflate() = try {
    this?.inflate()
} catch (e: Exception) {
    null
}

fun View.hide(hiddenVisibility: Int = View.GONE) {
    showIf(false, hiddenVisibility)
}

/**
 * onShown runs synchronously after the visibility is set, whenever visible is true, even if the
 * view was already visible; hiddenVisibility is meant to be GONE or INVISIBLE.
 */
fun View.showIf(visible: Boolean, hiddenVisibility: Int = View.GONE, onShown: (() -> Unit)? = null) {
    visibility = if (visible) View.VISIBLE else hiddenVisibility
    if (visible && onShown != null) {
        onShown.invoke()
    }
}

/**
 * Checks only this view's own flag, so both INVISIBLE and GONE give false, and a visible child of
 * a hidden parent still gives true.
 */
fun View.isVisible() = visibility == View.VISIBLE

fun View.setMarginTop(topMargin: Int) {
    // If the params are not MarginLayoutParams the cast yields null, so the margin stays as it
    // was, yet requestLayout still runs.
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    lp?.topMargin = topMargin
    requestLayout()
}

fun View.setMarginBottom(bottomMargin: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    lp?.bottomMargin = bottomMargin
    requestLayout()
}

fun View.setMargin(leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    lp?.leftMargin = leftMargin
    lp?.topMargin = topMargin
    lp?.rightMargin = rightMargin
    lp?.bottomMargin = bottomMargin
    requestLayout()
}

fun View.setMarginStart(marginStart: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    lp?.marginStart = marginStart
    // Reassigning layoutParams makes the view request a layout itself, so no explicit
    // requestLayout is needed here.
    if (lp != null) layoutParams = lp
}

fun View.setMarginEnd(rightMargin: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    lp?.marginEnd = rightMargin
    // Both marginEnd and rightMargin get the same value, so the margin holds whether or not the
    // view's layout direction is resolved.
    lp?.rightMargin = rightMargin
    if (lp != null) layoutParams = lp
}

fun View.setLayoutWidth(width: Int) {
    // Accepts pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants; with null layout params
    // nothing changes.
    val lp = layoutParams
    lp?.width = width
    requestLayout()
}

fun View.setLayoutHeight(height: Int) {
    val lp = layoutParams
    lp?.height = height
    requestLayout()
}

fun View.setPadding(padding: Int) {
    setPadding(padding, padding, padding, padding)
}

fun View.setPaddingHorizontal(horizontal: Int) {
    // Keeps the current top and bottom padding; the one-sided setters below keep the other three
    // sides in the same way.
    setPadding(horizontal, paddingTop, horizontal, paddingBottom)
}

fun View.setPaddingVertical(vertical: Int) {
    setPadding(paddingLeft, vertical, paddingRight, vertical)
}

fun View.setPaddingTop(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

fun View.setPaddingRight(right: Int) {
    setPadding(paddingLeft, paddingTop, right, paddingBottom)
}

fun View.setPaddingBottom(bottom: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

fun View.setPaddingLeft(left: Int) {
    setPadding(left, paddingTop, paddingRight, paddingBottom)
}

fun View.setPressAnimation(
    @ColorInt pressedColor: Int = Color.parseColor("#0AFFFFFF"),
    cornerRadius: Float = 0f,
    withRipple: Boolean = true,
) {
    val pressDrawable = GradientDrawable().apply {
        setColor(pressedColor)
        setCornerRadius(cornerRadius)
    }
    // With a ripple, the rounded GradientDrawable is the content layer and the ripple uses the
    // same pressedColor.
    val pressedDrawable = if (withRipple) {
        RippleDrawable(ColorStateList.valueOf(pressedColor), pressDrawable, null)
    } else {
        pressDrawable
    }
    // Only the pressed state is registered, so in every other state the list draws nothing, and
    // any previous background is replaced.
    val drawables = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
    }
    background = drawables
}

/**
 * 防止重复点击
 */
fun View.setDeduplicateClickListener(
    interval: Long = 1000L, immediate: Boolean = false, clickCallback: (View) -> Unit,
) {
    // If the listener hands back a null view, the callback receives the receiver view instead.
    val clickListener = DeduplicateListener(interval, { clickCallback(it ?: this) }, immediate)
    setOnClickListener(clickListener)
}

/**
 * 按下时修改背景透明度，抬起或取消时恢复
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setPressBackgroundAlphaEffect(pressedAlpha: Int = 77) {
    // The resting alpha is captured once, when the listener is installed, and is 255 with no
    // background; mutate keeps a drawable shared from resources from changing on other views.
    val normalAlpha = this.background?.alpha ?: 255 // 默认值为完全不透明
    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 手指按下时，设置背景透明度
                this.background?.mutate()?.alpha = pressedAlpha
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 手指抬起或取消时，恢复透明度
                this.background?.mutate()?.alpha = normalAlpha
            }
        }
        // 不消费事件，交给其他处理
        return@setOnTouchListener false
    }
}

/**
 * Index 0 holds x and index 1 holds y, matching the arrays filled by the two location helpers
 * below.
 */
val IntArray.locationX get() = this[0]
val IntArray.locationY get() = this[1]

/**
 * Each call allocates a new two-element array.
 */
fun View.getLocationOnScreen() = intArrayOf(0, 0).apply { getLocationOnScreen(this) }

fun View.getLocationInWindow() = intArrayOf(0, 0).apply { getLocationInWindow(this) }

/**
 * 为 View 添加 OnLayoutChangeListener，提供更清晰的参数
 *
 * @param oneShot 是否只触发一次
 * @param needPost 是否需要抛到下一次主线程looper去执行 @default false
 * @param action 实际要执行的操作
 */
inline fun View.doAfterLayoutChange(
    oneShot: Boolean,
    needPost: Boolean = false,
    crossinline action: () -> Unit,
) {
    // action is crossinline because it runs inside this anonymous listener; with oneShot the
    // listener is removed before action runs, so a layout that action triggers does not call it
    // again.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
        ) {
            // 如果 oneShot 为 true，则移除监听器
            if (oneShot) {
                v.removeOnLayoutChangeListener(this)
            }
            // 执行操作
            if (needPost) {
                v.post { action() }
            } else {
                action()
            }
        }
    })
}

/**
 * Passing this as the root supplies the parent's layout params; when attachToParent is true,
 * LayoutInflater returns the parent rather than the inflated view.
 */
fun ViewGroup.inflate(layoutId: Int, attachToParent: Boolean): View {
    return LayoutInflater.from(this.context).inflate(layoutId, this, attachToParent)
}
