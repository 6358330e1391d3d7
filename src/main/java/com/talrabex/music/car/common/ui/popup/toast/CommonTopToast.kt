/*
 * A top-of-screen toast popup. It builds a CommonTopToastView with the text and optional colours
 * from the UI config, and passes show and dismiss requests to CommonTopToastManager instead of
 * acting on them itself. Position defaults come from the config, or fall back to a top-centred
 * spot below the status bar. Enter and exit animations slide the view from above the screen while
 * fading it, and a separate hide animator only fades. A listener sets the view's alpha to zero
 * once it is added to the layout, so the fade-in starts from invisible.
 */
package com.talrabex.music.car.common.ui.popup.toast

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.talrabex.music.car.adaption.toast.CustomToastUiConfig
import com.talrabex.music.car.common.anim.CubicBezierInterpolator
import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.ui.popup.DismissReason
import com.talrabex.music.car.common.ui.popup.listener.IPopupListener
import com.talrabex.music.car.common.ui.popup.popup.Popup
import com.talrabex.music.car.common.utils.ContextUtil
import com.talrabex.music.car.common.utils.DeviceUtil

class CommonTopToast(
    private val mText: String,
    private val mUiConfig: CustomToastUiConfig? = null,
    val priority: CommonTopToastPriority = CommonTopToastPriority.NORMAL
) : Popup() {

    /**
     * Set by dismiss and read through isDismiss. It is never reset, so a dismissed instance keeps
     * reporting true.
     */
    private var mDismissed = false

    // 触摸消失
    private var mDismissWhenTouchNoActionArea = false

    override var duration: Long = 3000L
    override var width: Int = ViewGroup.LayoutParams.MATCH_PARENT
    override var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override var gravity: Int = mUiConfig?.gravity ?: Gravity.TOP or Gravity.CENTER_HORIZONTAL
    override var offsetX: Int = mUiConfig?.xOffset ?: 0
    /**
     * Without a config the toast sits 12dp below the status bar. For example, a 24px status bar at
     * 2x density gives 24 + 24 = 48px.
     */
    override var offsetY: Int = mUiConfig?.yOffset ?: (12.dip2px() + DeviceUtil.statusBarHeight)

    // 默认 alpha 为 0，动画才生效
    private fun avoidFlash() {
        compositeListener.addListener(object : IPopupListener {
            override fun onAddToLayout(popup: Popup) {
                popup.view.alpha = 0f
            }
        })
    }

    private fun createToastView(): View {
        // Registers the alpha listener before the view exists, so it is already in place when the
        // view is added to the layout.
        avoidFlash()
        return CommonTopToastView(ContextUtil.context).apply {
            setText(mText)
            mUiConfig?.toastTextColor?.let { setTextColor(it) }
            mUiConfig?.toastBgRes?.let { setBackgroundRes(it) }
            // An upward fling dismisses the toast with CANCEL.
            setOnFlingUp { dismiss(DismissReason.CANCEL) }
            setOnTouchOutside {
                onTouchOutside()
            }
            if (mDismissWhenTouchNoActionArea) setOnTouchInSide { dismiss(DismissReason.CANCEL) }
        }
    }

    // 入场动画起始的 transY：将 view 整体移到顶部偏移之外
    private fun getEnterAnimatorTransY(): Float {
        // Needs the view to be measured already. For example, offsetY 60 and height 80 give -140,
        // so the whole view starts above the top of the screen.
        return -offsetY.toFloat() - view.height
    }

    override fun dismiss(dismissReason: DismissReason) {
        // The manager does the actual removal, and the flag is set after it returns.
        CommonTopToastManager.dismiss(this, dismissReason)
        mDismissed = true
    }

    override val paddingBottomExtra: Int
        get() = 0

    override val paddingTopExtra: Int
        get() = offsetY

    val isDismiss: Boolean get() = mDismissed

    override fun onCreateAnimator(enter: Boolean): Animator? {
        var start: Float
        var end: Float
        var alphaStart: Float
        var alphaEnd: Float
        // Exit is the enter animation reversed: the view slides back up to the off-screen position
        // while fading from 1 to 0.
        if (enter) {
            start = getEnterAnimatorTransY()
            end = 0f
            alphaStart = 0f
            alphaEnd = 1f
        } else {
            start = 0f
            end = getEnterAnimatorTransY()
            alphaStart = 1f
            alphaEnd = 0f
        }
        val alphaInterpolator = CubicBezierInterpolator(6)

        val move =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, start, end).apply {
                interpolator = alphaInterpolator
                duration = 400L
            }
        val alpha =
            ObjectAnimator.ofFloat(view, View.ALPHA, alphaStart, alphaEnd).apply {
                interpolator = alphaInterpolator
                duration = 400L
            }
        // Fade and slide run together over 400ms with the same interpolator.
        return AnimatorSet().apply { playTogether(alpha, move) }
    }

    override fun onCreateHideAnimator(): Animator? {
        val alphaInterpolator = CubicBezierInterpolator(6)
        val alphaStart = 1f
        val alphaEnd = 0f
        // Hide only fades, over 300ms, without moving the view.
        return ObjectAnimator.ofFloat(view, View.ALPHA, alphaStart, alphaEnd).apply {
            interpolator = alphaInterpolator
            duration = 300L
        }
    }

    override fun onCreateView(): View {
        return createToastView()
    }

    override fun onTouchOutside() {
        // A null config or a false flag leaves the toast showing.
        if (mUiConfig?.dismissWhenTouchOutside == true) dismiss(DismissReason.CANCEL)
    }

    override fun show() {
        CommonTopToastManager.show(this)
    }

    override fun toString(): String {
        return super.toString() + " text: " + mText
    }

    companion object {
        const val TAG = "CommonComponent"
    }
}
