/*
 * Base for popups: a subclass supplies the view, the animators, the size and the duration, and
 * this class builds each of them lazily on first use. Reading `view` creates it and sets a flag.
 * The animator accessors check that flag, and the enter animator also expects the view to already
 * have a parent. Exit and hide animators are each built once and cached, but are returned only
 * while the view has a parent or is off-window. Gravity bit checks and `expandPadding` both act on
 * the created view.
 */
package com.talrabex.music.car.common.ui.popup.popup

import android.animation.Animator
import android.view.Gravity
import android.view.View
import com.talrabex.music.car.common.ui.popup.IPopupController
import com.talrabex.music.car.common.ui.popup.listener.CompositePopupListener
import com.talrabex.music.service.core.apmcrash.exception.ensureNotReachHere

/**
 * 弹窗的基类
 *
 */
abstract class Popup : IPopupController {
    companion object {
        const val DURATION_INFINITE = -1L
    }

    /**
     * Volatile so that a write on one thread is visible to reads on another thread.
     */
    @Volatile
    private var mViewInited = false

    open var offsetY: Int = 0

    open var offsetX: Int = 0

    /**
     * 弹窗时长([DURATION_INFINITE]表示无限）
     */
    abstract var duration: Long

    /**
     * 弹窗显示时弹窗view的Gravity
     */
    open var gravity: Int = Gravity.CENTER

    /**
     * 弹窗左边需要额外扩展的内边距,该方法主要为[expandPadding]服务
     */
    open val paddingLeftExtra: Int = 0

    /**
     * 弹窗顶边部需要额外扩展的内边距,该方法主要为[expandPadding]服务
     */
    open val paddingTopExtra: Int = 0

    /**
     * 弹窗右边需要额外扩展的内边距,该方法主要为[expandPadding]服务
     */
    open val paddingRightExtra: Int = 0

    /**
     * 弹窗底边需要额外扩展的内边距,该方法主要为[expandPadding]服务
     */
    open val paddingBottomExtra: Int = 0

    abstract var width: Int

    abstract var height: Int

    /**
     * Gravity.START is the relative-direction bit plus LEFT, so a plain Gravity.LEFT returns false
     * here.
     */
    val isGravityStart: Boolean get() = gravity and Gravity.START == Gravity.START

    val isGravityEnd: Boolean get() = gravity and Gravity.END == Gravity.END

    /**
     * Checks both vertical bits: CENTER masks to CENTER_VERTICAL, not TOP, so it is false, while
     * FILL_VERTICAL contains TOP and BOTTOM and passes both checks.
     */
    val isGravityTop: Boolean get() {
        val alignVertical = gravity and Gravity.TOP
        return alignVertical == Gravity.TOP
    }

    val isGravityBottom: Boolean get() {
        val alignVertical = gravity and Gravity.BOTTOM
        return alignVertical == Gravity.BOTTOM
    }

    /**
     * 创建Popup对应的View
     */
    abstract fun onCreateView(): View

    /**
     * 创建入场或者退场的动画,[enter]为true表示入场；为false表示退场
     */
    abstract fun onCreateAnimator(enter: Boolean): Animator?

    /**
     * 创建用于隐藏窗口的动画
     */
    abstract fun onCreateHideAnimator(): Animator?

    /**
     * 弹窗对应的view
     */
    val view: View by lazy {
        // Set before the subclass builds the view, so it turns true on the first read of `view`.
        mViewInited = true
        onCreateView()
    }

    /**
     * 入场动画
     */
    val enterAnimator: Animator? by lazy {
        // The short-circuit keeps `view` from being created just to run this check.
        if (mViewInited.not() || view.parent == null) {
            "You should call `view` and add it to ViewParent before call `enterAnimator`".ensureNotReachHere()
        }
        onCreateAnimator(true)
    }

    /**
     * 退场动画(作为缓存，避免每次都重新创建）
     */
    private val mCachedExitAnimator: Animator? by lazy {
        onCreateAnimator(false)
    }

    /**
     * 隐藏窗口动画(作为缓存，避免每次都重新创建）
     */
    private val mCachedHideAnimator: Animator? by lazy {
        onCreateHideAnimator()
    }

    val exitAnimator: Animator?
        get() {
            if (mViewInited.not()) {
                "You should call `view` before call `exitAnimator`".ensureNotReachHere()
            }
            // 当View有ViewParent或者没有添加到窗口时，返回缓存的动画，否则返回null
            return if (view.parent != null || !view.isAttachedToWindow) {
                mCachedExitAnimator
            } else {
                null
            }
        }

    val hideAnimator: Animator?
        get() {
            if (mViewInited.not()) {
                "You should call `view` before call `hideAnimator`".ensureNotReachHere()
            }
            // 当View有ViewParent或者没有添加到窗口时，返回缓存的动画，否则返回null
            return if (view.parent != null || !view.isAttachedToWindow) {
                mCachedHideAnimator
            } else {
                null
            }
        }

    /**
     * Popup listener observer.
     */
    val compositeListener: CompositePopupListener = CompositePopupListener()

    /**
     * Place extra padding to the popup.
     */
    fun expandPadding() {
        // Adds to the current padding instead of replacing it, so repeated calls keep growing it:
        // left 8 with extra 4 becomes 12, then 16.
        view.setPadding(
            view.paddingLeft + paddingLeftExtra,
            view.paddingTop + paddingTopExtra,
            view.paddingRight + paddingRightExtra,
            view.paddingBottom + paddingBottomExtra
        )
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onTouchOutside() {
    }
}
