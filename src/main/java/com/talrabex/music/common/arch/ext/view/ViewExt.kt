/*
 * Extension helpers for Android views: scaling a view tree's sizes, paddings, margins and text by
 * a configured factor, plus layout, visibility, click, tag search, location, padding, margin and
 * keyboard utilities. Scaling flows from applyScaleWithExpectSize into applyScaleTraversally,
 * which recurses through child ViewGroups and calls applyScale on each view; every step is gated
 * by HostContext.commonConfig.enableUiScale. The expected-size path reads a base size that
 * recordOriginalLayoutSizeIfAbsent may have stored in a view tag, so that record should be taken
 * before scaling rewrites layoutParams. enhanceClickBound similarly keeps one ClickBoundEnhancer
 * per view in a tag.
 */
package com.talrabex.music.common.arch.ext.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.talrabex.music.common.arch.R
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.ext.dip2px
import com.talrabex.music.common.arch.ext.view.bound.ClickBoundEnhancer
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.arch.widget.LunaLoadingProgressView
import kotlin.math.min

private val mLogger = HostLogger("LunaSdk", "ViewExt")

/**
 * Multiplies the current values in place, so calling it twice compounds the factor (1.5 then 1.5
 * gives 2.25x); it changes nothing while UI scaling is disabled.
 */
fun View.applyScale(scale: Float) {
    if (!HostContext.commonConfig.enableUiScale) {
        mLogger.i { "applyScale, enableUiScale is false, scale: $scale" }
        return
    }

    val layoutParams = this.layoutParams

    // 缩放宽度
    layoutParams.width.takeIf { it > 0 }?.apply {
        // Only positive sizes are scaled, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) stay as they
        // are. toInt truncates: 99 px at scale 1.25 gives 123.75, stored as 123.
        layoutParams.width = (toFloat() * scale).toInt()
    }
    // 缩放高度
    layoutParams.height.takeIf { it > 0 }?.apply {
        layoutParams.height = (toFloat() * scale).toInt()
    }

    // 缩放 padding
    setPadding(
        (paddingLeft * scale).toInt(),
        (paddingTop * scale).toInt(),
        (paddingRight * scale).toInt(),
        (paddingBottom * scale).toInt()
    )

    // 缩放 margin
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        leftMargin = (leftMargin * scale).toInt()
        topMargin = (topMargin * scale).toInt()
        rightMargin = (rightMargin * scale).toInt()
        bottomMargin = (bottomMargin * scale).toInt()
    }

    // 更新属性
    this.layoutParams = layoutParams

    // 缩放 TextView 的 textSize
    (this as? TextView)?.apply {
        // textSize is already in pixels, so it is written back with COMPLEX_UNIT_PX; 30 px at
        // scale 1.5 becomes 45 px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale)
    }

    maybeScaleLunaLoadingProgressView(scale)
}

/**
 * Scales the loading and background radii and the stroke width of a LunaLoadingProgressView; any
 * other view type returns untouched.
 */
fun View.maybeScaleLunaLoadingProgressView(scale: Float) {
    val lunaLoadingProgressView = this as? LunaLoadingProgressView
    lunaLoadingProgressView ?: return
    lunaLoadingProgressView.loadingRadius = lunaLoadingProgressView.loadingRadius * scale
    lunaLoadingProgressView.bgCircleRadius = lunaLoadingProgressView.bgCircleRadius * scale
    lunaLoadingProgressView.loadingStrokeWidth = lunaLoadingProgressView.loadingStrokeWidth * scale
}

/**
 * Depth-first walk. includeSelf only affects the root, because nested ViewGroups are always scaled
 * themselves. The default scale is read from the config at call time.
 */
fun ViewGroup.applyScaleTraversally(
    includeSelf: Boolean = true, scale: Float = HostContext.commonConfig.uiScale
) {
    if (!HostContext.commonConfig.enableUiScale) {
        mLogger.i { "applyScaleTraversally, enableUiScale is false, scale: $scale" }
        return
    }

    mLogger.i { "applyScaleTraversally, scale: $scale" }

    if (includeSelf) {
        applyScale(scale)
    }

    // Each nested ViewGroup repeats the enableUiScale check and writes its own log line.
    for (i in 0 until childCount) {
        when (val childView = this.getChildAt(i)) {
            is ViewGroup -> childView.applyScaleTraversally(includeSelf = true, scale = scale)
            else -> childView.applyScale(scale)
        }
    }
}

/**
 * Without expectSize, the whole tree including the root is scaled by finalScale. With expectSize,
 * only descendants are scaled, and a finalScale of exactly 1 is replaced by a factor that fits the
 * base size inside the expected one.
 */
fun ViewGroup.applyScaleWithExpectSize(
    expectSize: Pair<Int, Int>? = null,
    scale: Float? = null
) {
    val finalScale = scale ?: HostContext.commonConfig.uiScale
    if (expectSize == null) {
        applyScaleTraversally(includeSelf = true, scale = finalScale)
        return
    }

    // scale 为 1 时，按期望尺寸适配
    if (finalScale == 1f) {
        val (expectW, expectH) = expectSize
        val (baseW, baseH) = originalLayoutSizeOrCurrent
        // A nonpositive base, such as WRAP_CONTENT layout params with no recorded size, cannot
        // give a ratio, so nothing is scaled.
        if (baseW <= 0 || baseH <= 0) {
            mLogger.w { "applyScaleWithExpectSize: invalid base size, width=$baseW, height=$baseH" }
            return
        }
        // Example: base 360x640 and expected 720x960 give wScale 2 and hScale 1.5; the smaller
        // value, 1.5, keeps the content within both dimensions.
        val wScale = expectW.toFloat() / baseW.toFloat()
        val hScale = expectH.toFloat() / baseH.toFloat()

        applyScaleTraversally(includeSelf = false, scale = min(wScale, hScale))
    } else {
        applyScaleTraversally(includeSelf = false, scale = finalScale)
    }
}

/**
 * 添加 onLayoutChange 监听器
 * @param oneShot true 代表只会触发一次，然后自动取消；false 则每次变化都会调用 [action]
 * @param needPost 为 true 的时候，通过 post 回调 [action]
 */
fun View.doAfterLayoutChange(oneShot: Boolean, needPost: Boolean = false, action: () -> Unit) {
    // When oneShot is set, the listener removes itself before running action, so a layout
    // triggered by action does not call it again. needPost defers action to the view's message
    // queue instead of running it inside the layout pass.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (oneShot) {
                removeOnLayoutChangeListener(this)
            }
            if (needPost) {
                post {
                    action.invoke()
                }
            } else {
                action.invoke()
            }
        }
    })
}

fun View.enhanceClickBound(
    left: Int, top: Int, right: Int, bottom: Int
) {
    // The enhancer is cached in a view tag, so repeated calls reuse and update the same instance
    // instead of creating new ones.
    val enhancer = this.getTag(R.id.playing_tag_click_bound_enhancer) as? ClickBoundEnhancer
        ?: ClickBoundEnhancer(this).apply {
            this@enhanceClickBound.setTag(R.id.playing_tag_click_bound_enhancer, this)
        }
    enhancer.enhanceClickBound(left, top, right, bottom)
}

/**
 * The default of 20 dp is converted to pixels by dip2px and applied to all four sides.
 */
fun View.enhanceClickBound(bound: Int = 20.dip2px()) {
    enhanceClickBound(
        left = bound, top = bound, right = bound, bottom = bound
    )
}

/**
 * The receiver Int is the view id; a null parent yields null without any lookup.
 */
fun <T : View> Int.findView(
    parent: View?
) = parent?.findViewById<T>(this)

// 沿 ContextWrapper 链查找 Activity
val View?.activity: Activity?
    get() {
        if (this == null) return null
        var c: Context? = context
        // Unwraps baseContext until an Activity appears; if the chain reaches a context that is
        // not a ContextWrapper, the result is null.
        while (c is ContextWrapper) {
            if (c is Activity) {
                return c
            }
            c = c.baseContext
        }
        return null
    }

/**
 * The result includes the receiver itself when its tag matches, in depth-first pre-order; tags are
 * compared with ==, that is, equals.
 */
fun View.findViewsWithTag(tag: Any): List<View> {
    val matchList = mutableListOf<View>()
    this.findViewsWithTag(tag, matchList)
    return matchList
}

private fun View.findViewsWithTag(
    tag: Any?, matchList: MutableList<View>
) {
    if (this.tag == tag) matchList.add(this)
    if (this !is ViewGroup) {
        return
    }
    for (i in 0 until childCount) {
        getChildAt(i).findViewsWithTag(tag, matchList)
    }
}

/**
 * Each read allocates a new two-element array holding x at index 0 and y at index 1.
 */
val View.locationInWindow
    get() = IntArray(2).apply {
        this@locationInWindow.getLocationInWindow(this)
    }

val View.locationOnScreen
    get() = IntArray(2).apply {
        this@locationOnScreen.getLocationOnScreen(this)
    }

/**
 * Compares against screen coordinates, so x and y must be raw screen positions; both ends are
 * inclusive, so a point at exactly left + measuredWidth still counts as inside.
 */
fun View.isTouchPointInView(x: Int, y: Int): Boolean {
    val location = locationOnScreen
    val left = location.getOrNull(0) ?: return false
    val top = location.getOrNull(1) ?: return false
    val right = left + measuredWidth
    val bottom = top + measuredHeight
    return if (y in top..bottom && x in left..right) {
        true
    } else false
}


val IntArray.locationX get() = this[0]

val IntArray.locationY get() = this[1]

/**
 * Built from the parent's window location plus this view's layout left and top, so any translation
 * of the view itself is left out; with no View parent the result stays [0, 0].
 */
val View.originLocationInWindow
    get() = IntArray(2).apply {
        val location = this
        val parent = this@originLocationInWindow.parent as? View ?: return@apply
        parent.getLocationInWindow(location)
        location[0] += this@originLocationInWindow.left
        location[1] += this@originLocationInWindow.top
    }

private val View.originalLayoutSizeOrCurrent: Pair<Int, Int>
    get() {
        // A recorded tag is used only when both sides are positive. Otherwise the raw layoutParams
        // values are returned, which can be negative constants; the measured size is used only
        // when layoutParams is null.
        return (getTag(R.id.common_arch_tag_original_layout_size) as? Pair<Int, Int>).takeIf { it != null && it.second > 0 && it.first > 0 } ?: run {
            val lp = layoutParams
            val w = lp?.width ?: measuredWidth
            val h = lp?.height ?: measuredHeight
            w to h
        }
    }

/**
 * Checks only this view's own flag, not whether its ancestors are visible.
 */
val View.isVisible get() = (visibility == View.VISIBLE)

val View.isShowing get() = isVisible

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    showIf(true)
}

fun View.hide(hiddenVisibility: Int = View.GONE) {
    showIf(false, hiddenVisibility = hiddenVisibility)
}

/**
 * onShown runs only when show is true, after the visibility has already been set.
 */
fun View.showIf(
    show: Boolean, hiddenVisibility: Int = View.GONE, onShown: (() -> Unit)? = null
) {
    val visibility = if (show) {
        View.VISIBLE
    } else {
        hiddenVisibility
    }
    this@showIf.visibility = visibility
    if (show) {
        onShown?.invoke()
    }
}

fun View.setDeduplicateClickListener(
    interval: Long = 1000L, immediate: Boolean = false, clickCallback: (View) -> Unit
) {
    // Clicks go through DeduplicateListener with the given interval and immediate flag; a null
    // view is dropped before clickCallback.
    val dpListener = DeduplicateListener(interval, { it?.let(clickCallback) }, immediate)
    this@setDeduplicateClickListener.setOnClickListener(dpListener)
}

fun TextView.setTextIfNotEmpty(content: String?) {
    // A null or empty value keeps the existing text rather than clearing it.
    if (content.isNullOrEmpty()) return
    text = content
}

/**
 * 在主线程中执行
 */
fun View.postApply(block: View.() -> Unit) {
    // block runs later from the view's message queue with the view as receiver, never
    // synchronously inside this call.
    post {
        block()
    }
}

/**
 * Measures the string as one unwrapped line with the current paint and adds start and end padding;
 * compound drawables are not counted.
 */
fun TextView.measureContentWidth(content: String): Float {
    val textWidth = paint.measureText(content)
    return textWidth + paddingStart + paddingEnd
}

fun ViewTreeObserver.removeOnGlobalLayoutListenerSafe(victim: ViewTreeObserver.OnGlobalLayoutListener) {
    // ViewTreeObserver 已失效时会抛出 IllegalStateException
    try {
        this.removeOnGlobalLayoutListener(victim)
    } catch (e: IllegalStateException) {
        // The failure is passed to ensureNotReachHere instead of being thrown to the caller.
        ensureNotReachHere(e)
    }
}

fun View.removeFromParent() {
    (this.parent as? ViewGroup)?.removeView(this)
}

/**
 * Records only once: later calls do nothing even if the size has changed. Nonpositive sizes are
 * not stored, so a later call can still record.
 */
fun View.recordOriginalLayoutSizeIfAbsent() {
    if (getTag(R.id.common_arch_tag_original_layout_size) != null) return
    val lp = layoutParams
    val w = lp?.width ?: measuredWidth
    val h = lp?.height ?: measuredHeight
    if (w > 0 && h > 0) {
        setTag(R.id.common_arch_tag_original_layout_size, w to h)
    }
}

/**
 * With null layoutParams neither size is set, but a layout is still requested.
 */
fun View.setLayoutWidthAndHeight(width: Int, height: Int) {
    layoutParams?.apply {
        this.width = width
    }
    layoutParams?.apply {
        this.height = height
    }
    this.requestLayout()
}

fun View.setLayoutWidthAndHeight(widthAndHeight: Pair<Int, Int>) {
    setLayoutWidthAndHeight(widthAndHeight.first, widthAndHeight.second)
}

fun View.setLayoutWidth(width: Int) {
    this.layoutParams?.width = width
    this.requestLayout()
}

fun View.setLayoutHeight(height: Int) {
    this.layoutParams?.height = height
    this.requestLayout()
}

/**
 * Params that are not MarginLayoutParams are left unchanged, though requestLayout still runs.
 */
fun View.setMargin(
    leftMargin: Int,
    topMargin: Int,
    rightMargin: Int,
    bottomMargin: Int
) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        this.leftMargin = leftMargin
        this.rightMargin = rightMargin
        this.topMargin = topMargin
        this.bottomMargin = bottomMargin
    }
    this.requestLayout()
}

fun View.setMarginBottom(bottomMargin: Int) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        this.bottomMargin = bottomMargin
    }
    this.requestLayout()
}

fun View.setMarginTop(topMargin: Int) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        this.topMargin = topMargin
    }
    this.requestLayout()
}

fun View.setMarginStart(marginStart: Int) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        setMarginStart(marginStart)
    }
    // Reassigning layoutParams makes the view pick up the new margin through the setter instead of
    // calling requestLayout.
    if (layoutParams != null) this.layoutParams = layoutParams
}

fun View.setMarginEnd(rightMargin: Int) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // Writes the value both as the end margin and as rightMargin.
        setMarginEnd(rightMargin)
        this.rightMargin = rightMargin
    }
    if (layoutParams != null) this.layoutParams = layoutParams
}

fun View.setPadding(padding: Int) {
    this.setPadding(padding, padding, padding, padding)
}

/**
 * Each padding helper keeps the sides it does not name at their current values.
 */
fun View.setPaddingVertical(padding: Int) {
    this.setPadding(paddingLeft, padding, paddingRight, padding)
}

fun View.setPaddingHorizontal(padding: Int) {
    this.setPadding(padding, paddingTop, padding, paddingBottom)
}

fun View.setPaddingLeft(paddingLeft: Int) {
    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingTop(paddingTop: Int) {
    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingRight(paddingRight: Int) {
    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingBottom(paddingBottom: Int) {
    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.toggleKeyboard(showKeyboard:Boolean, showFlags: Int = 0, hideFlags: Int = 0) {
    // The InputMethodManager comes from the application context. Showing requests focus first so
    // the soft input targets this view; hiding clears focus and uses this view's window token.
    val imm = HostContext.appInfo.mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    if (showKeyboard) {
        this.requestFocus()
        imm.showSoftInput(this, showFlags)
    } else {
        this.clearFocus()
        imm.hideSoftInputFromWindow(this.windowToken, hideFlags)
    }
}
