/*
 * Attaches a popup's view to its host ViewGroup and detaches it on dismiss. realShow may first
 * expand the popup's padding, then builds layout params that match the host's type, with margins
 * adjusted for that padding, and passes them to addPopupToViewGroup. That method either reports an
 * outcome at once or moves a view that already sits in another ViewGroup. A move detaches the view
 * first, waiting for the old parent's LayoutTransition to end when one is set, and then attaches
 * it through checkNoParentAndAddView. Each show outcome reaches the caller only as a ShowResult
 * passed to showCallback.
 */
package com.talrabex.music.car.common.ui.popup.showhelper.viewgroup

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.talrabex.music.car.common.ui.popup.IPopupManager
import com.talrabex.music.car.common.ui.popup.ShowResult
import com.talrabex.music.car.common.ui.popup.popup.Popup
import com.talrabex.music.car.common.ui.popup.popup.ViewGroupPopup
import com.talrabex.music.service.core.apmcrash.exception.ensureNotReachHere
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.log.HostLogger

/**
 * Shows and dismisses popups by adding their view to, or removing it from, the popup's host
 * ViewGroup; every show outcome is reported through the optional callback showCallback.
 */
object ViewGroupShowHelper : IPopupManager.IPopupShowHelper<ViewGroupPopup> {
    /**
     * Supplies the tag and host-name prefix used in every log call below.
     */
    private val mLogger = HostLogger(TAG, "ViewGroupShowHelper")

    /**
     * Checks run in a fixed order: no host gives NO_HOST_VG; no parent means a plain add and
     * SUCCESS; parent already equal to the host gives SUCCESS_ALREADY_ADDED with no second add; a
     * parent that is not a ViewGroup gives PARENT_NOT_VG; anything else starts a move.
     */
    private fun addPopupToViewGroup(
        popup: ViewGroupPopup,
        params: ViewGroup.LayoutParams? = null,
        showCallback: ((popup: Popup, result: ShowResult) -> Unit)?
    ) {
        val view = popup.view
        val parentVg = popup.hostViewGroup
        val parentViewOfThis = view.parent

        if (parentVg == null) {
            showCallback?.invoke(popup, ShowResult.NO_HOST_VG)
            return
        }

        if (parentViewOfThis == null) {
            parentVg.addView(view, params)
            CubeLogger.i(mLogger.tag, "${mLogger.hostName}-> " + "addPopupToViewGroup  $view is added To $this")
            showCallback?.invoke(popup, ShowResult.SUCCESS)
            return
        }

        // Adding a view that already has a parent makes addView throw, so a view already in the
        // host is reported as shown and left as it is.
        if (parentViewOfThis == parentVg) { // 说明是自己人
            CubeLogger.i(
                mLogger.tag,
                "${mLogger.hostName}-> " + "addPopupToViewGroup  $view has been added To $this already"
            )
            showCallback?.invoke(popup, ShowResult.SUCCESS_ALREADY_ADDED)
            return
        }

        if (parentViewOfThis !is ViewGroup) {
            CubeLogger.d(
                mLogger.tag,
                "${mLogger.hostName}-> " + "addPopupToViewGroup  $view has a parent, but its parent is not a ViewGroup"
            )
            showCallback?.invoke(popup, ShowResult.PARENT_NOT_VG)
            return
        }

        // While a LayoutTransition plays a removal animation, the removed view can still report
        // the old parent, so the add has to wait for the animation to end.
        val oldParent = parentViewOfThis
        if (oldParent.layoutTransition != null) {
            removeViewFromViewGroupWithTransitionAndAddToNew(popup, oldParent, params, showCallback)
        } else {
            removeViewFromViewGroupAndAddToNew(popup, oldParent, params, showCallback)
        }
    }

    /**
     * Shared last step of both move paths, also called from the transition listener; a successful
     * add here reports SUCCESS_CHANGE_PARENT rather than SUCCESS.
     */
    internal fun checkNoParentAndAddView(
        popup: ViewGroupPopup,
        params: ViewGroup.LayoutParams?,
        showCallback: ((popup: Popup, result: ShowResult) -> Unit)?
    ) {
        val view = popup.view
        val parentVg = popup.hostViewGroup
        // With no host, this returns without invoking showCallback.
        if (parentVg == null) {
            return
        }
        // A remaining parent means the earlier removal did not detach the view; addView would
        // reject it, so the failure is reported instead.
        if (view.parent != null) {
            CubeLogger.d(
                mLogger.tag,
                "${mLogger.hostName}-> " + "addPopupToViewGroup failed to remove $view from its parent"
            )
            showCallback?.invoke(popup, ShowResult.fail(ShowResult.FAIL_REASON_VIEW_IN_ANOTHER_VG))
            return
        }

        // An exception from addView is reported to showCallback as a failure instead of being rethrown.
        try {
            parentVg.addView(view, params)
            showCallback?.invoke(popup, ShowResult.SUCCESS_CHANGE_PARENT)
        } catch (e: Exception) {
            e.ensureNotReachHere()
            CubeLogger.e(
                mLogger.tag,
                "${mLogger.hostName}-> " + "addPopupToViewGroup  failed to add $view to $this",
                e
            )
            showCallback?.invoke(
                popup,
                ShowResult.fail(ShowResult.FAIL_REASON_EXCETION_WHEN_ADD, e)
            )
        }
    }

    private fun maybeExpandPopupViewPadding(popup: ViewGroupPopup) {
        if (!popup.makeParentClipChildrenDisabled) {
            // 保证View的padding的完整性，如果不开启 makeParentClipChildrenDisabled
            // 本质上，外层View的padding是被消耗掉的，用于额外的margin，这里只能在margin够用的方向上进行扩展
            popup.expandPadding()
        }
    }

    /**
     * Chooses a builder by host type. A null host matches no branch, so realShow with no host ends
     * with null params and EMPTY_LAYOUTPARAMS, not NO_HOST_VG.
     */
    private fun parseLayoutParams(popup: ViewGroupPopup): ViewGroup.LayoutParams? {
        val parentVg = popup.hostViewGroup
        return when (parentVg) {
            is FrameLayout -> parseLayoutParamsWithGravity(popup)
            is RelativeLayout -> parseLayoutParamsForRelative(popup)
            is ConstraintLayout -> parseLayoutParamsForConstraint(popup)
            else -> {
                ("The parentViewGroup of popup must be one of " +
                            "FrameLayout/RelativeLayout/" +
                            "ConstraintLayout").ensureNotReachHere()
                null
            }
        }
    }

    /**
     * Constraining only one edge pins the popup to it, and constraining both edges centres it on
     * that axis. Start and end map to the left and right edges here.
     */
    private fun parseLayoutParamsForConstraint(popup: ViewGroupPopup): ConstraintLayout.LayoutParams {
        val params = ConstraintLayout.LayoutParams(popup.width, popup.height)

        if (popup.isGravityTop) {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        } else if (popup.isGravityBottom) {
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

        if (popup.isGravityStart) {
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        } else if (popup.isGravityEnd) {
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        }

        updateMarginParams(popup, params)

        return params
    }

    /**
     * Mirrors the constraint builder: top, bottom and centre rules vertically, then left, right
     * and centre rules horizontally.
     */
    private fun parseLayoutParamsForRelative(popup: ViewGroupPopup): RelativeLayout.LayoutParams {
        val params = RelativeLayout.LayoutParams(popup.width, popup.height)

        if (popup.isGravityTop) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        } else if (popup.isGravityBottom) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        } else {
            params.addRule(RelativeLayout.CENTER_VERTICAL)
        }

        if (popup.isGravityStart) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        } else if (popup.isGravityEnd) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        } else {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }

        updateMarginParams(popup, params)
        return params
    }

    /**
     * Gravity is copied straight from the popup. The type check repeats the caller's, so any other
     * host yields null.
     */
    private fun parseLayoutParamsWithGravity(popup: ViewGroupPopup): ViewGroup.LayoutParams? {
        var layoutParams: FrameLayout.LayoutParams? = null

        // 对于FrameLayout ，可以直接通过gravity实现
        if (popup.hostViewGroup is FrameLayout) {
            layoutParams =
                FrameLayout.LayoutParams(
                    popup.width,
                    popup.height
                )
            layoutParams.gravity = popup.gravity
        }

        layoutParams?.let {
            updateMarginParams(popup, it)
        }

        return layoutParams
    }

    /**
     * With no LayoutTransition, removeView detaches the view at once, so the add can follow
     * directly. If removal throws, the failure is reported and no add is tried.
     */
    private fun removeViewFromViewGroupAndAddToNew(
        popup: ViewGroupPopup,
        oldParent: ViewGroup,
        params: ViewGroup.LayoutParams?,
        showCallback: ((popup: Popup, result: ShowResult) -> Unit)?
    ) {
        val view = popup.view
        try {
            oldParent.removeView(view)
        } catch (e: Exception) {
            e.ensureNotReachHere()
            CubeLogger.e(
                mLogger.tag,
                "${mLogger.hostName}-> " + "addPopupToViewGroup  $view has a parent, but its parent is not a ViewGroup",
                e
            )
            showCallback?.invoke(
                popup,
                ShowResult.fail(
                    ShowResult.FAIL_REASON_VIEW_IN_ANOTHER_VG,
                    e
                )
            )
            return
        }

        checkNoParentAndAddView(
            popup,
            params,
            showCallback
        )
    }

    /**
     * The listener is registered before removeView so that it cannot miss the end of the removal
     * animation that the call starts.
     */
    private fun removeViewFromViewGroupWithTransitionAndAddToNew(
        popup: ViewGroupPopup,
        oldParent: ViewGroup,
        params: ViewGroup.LayoutParams?,
        showCallback: ((popup: Popup, result: ShowResult) -> Unit)?
    ) {
        val view = popup.view
        // The caller has already checked for a transition; if it is missing here, the method
        // returns without calling showCallback.
        val viewTransition = oldParent.layoutTransition ?: return

        // 等旧父View的移除动画结束后再添加到新的父View
        val listener = object : LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
            }

            override fun endTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                changeView: View?,
                transitionType: Int
            ) {
                // The lambda's view is the popup's own view, so animations of other children in
                // the old parent are ignored. The listener removes itself before adding, so it
                // adds at most once.
                if (view == changeView) {
                    transition?.removeTransitionListener(this)

                    checkNoParentAndAddView(
                        popup,
                        params,
                        showCallback
                    )
                }
            }
        }
        viewTransition.addTransitionListener(listener)

        try {
            oldParent.removeView(view)
            // No disappearing transition was started, so the view is already detached; a listener
            // that already ran (and removed itself) has handled the view.
            if (view.parent == null && viewTransition.transitionListeners?.contains(listener) == true) {
                viewTransition.removeTransitionListener(listener)
                checkNoParentAndAddView(
                    popup,
                    params,
                    showCallback
                )
            }
        } catch (e: Exception) {
            e.ensureNotReachHere()
            CubeLogger.e(
                mLogger.tag,
                "${mLogger.hostName}-> " + "addPopupToViewGroup  $view has a parent, but its parent is not a ViewGroup",
                e
            )
            showCallback?.invoke(popup,
                ShowResult.fail(
                    ShowResult.FAIL_REASON_VIEW_IN_ANOTHER_VG, e
                )
            )
        }
    }

    /**
     * Null params, from an unsupported or missing host, end the show with EMPTY_LAYOUTPARAMS
     * before any view is touched.
     */
    private fun showPopupByLayoutParams(
        popup: ViewGroupPopup,
        params: ViewGroup.LayoutParams?,
        showCallback: ((popup: Popup, result: ShowResult) -> Unit)?
    ) {
        if (params == null) {
            showCallback?.invoke(popup, ShowResult.EMPTY_LAYOUTPARAMS)
            return
        }

        addPopupToViewGroup(popup, params, showCallback)
    }

    /**
     * Turns the popup's margins into params margins, offsetting the extra padding when the parent
     * keeps clipping. Example: centred vertically with paddingTopExtra 4 and paddingBottomExtra 10
     * and both margins 0 gives topMargin 6 and bottomMargin 0. Example: gravity top with marginTop
     * 20 and paddingTopExtra 8 gives topMargin 12.
     */
    private fun updateMarginParams(popup: ViewGroupPopup, params: ViewGroup.MarginLayoutParams) {
        var topMargin = popup.marginTop
        var bottomMargin = popup.marginBottom
        var leftMargin = popup.marginLeft
        var rightMargin = popup.marginRight

        if (popup.makeParentClipChildrenDisabled) {
            // With clipping off, the host draws the popup's content outside the popup's bounds, so
            // margins are kept unchanged.
            popup.hostViewGroup?.clipChildren = false
        } else {
            if (popup.isGravityTop) { // Popup接近父View的上边距时，去除padding的影响
                topMargin -= popup.paddingTopExtra
            } else if (popup.isGravityBottom) { //Popup接近父View的下边距时，去除padding的影响
                bottomMargin -= popup.paddingBottomExtra
            } else { // Popup处于父View中间，补充上下较小边的差值，去除较大边的padding影响
                if (popup.paddingTopExtra < popup.paddingBottomExtra) {
                    topMargin += popup.paddingBottomExtra - popup.paddingTopExtra
                } else {
                    bottomMargin += popup.paddingTopExtra - popup.paddingBottomExtra
                }
            }

            if (popup.isGravityStart) { //Popup接近父View的左边距时，去除padding的影响
                leftMargin -= popup.paddingLeftExtra
            } else if (popup.isGravityEnd) { //Popup接近父View的右边距时，去除padding的影响
                rightMargin -= popup.paddingRightExtra
            } else if (popup.paddingLeftExtra < popup.paddingRightExtra) { //Popup处于父View中间，补充左右较小边的差值，去除较大边的padding影响
                leftMargin += popup.paddingRightExtra - popup.paddingLeftExtra
            } else {
                rightMargin += popup.paddingLeftExtra - popup.paddingRightExtra
            }
        }

        params.topMargin = topMargin
        params.bottomMargin = bottomMargin
        params.leftMargin = leftMargin
        params.rightMargin = rightMargin
    }

    /**
     * Removes the view from its host only; a null host makes this a no-op. A thrown exception is
     * logged and no result is reported.
     */
    override fun realDismiss(popup: ViewGroupPopup) {
        CubeLogger.i(mLogger.tag, "${mLogger.hostName}-> " + "realDismiss $popup")
        try {
            popup.hostViewGroup?.removeView(popup.view)
        } catch (e: Exception) {
            e.ensureNotReachHere()
            CubeLogger.e(mLogger.tag, "${mLogger.hostName}-> " + "realDismiss $popup failed", e)
        }
    }

    /**
     * A null host is flagged but does not stop the flow; it reaches showPopupByLayoutParams as
     * null params.
     */
    override fun realShow(popup: ViewGroupPopup, showCallback: ((popup: Popup, result: ShowResult) -> Unit)?) {
        if (popup.hostViewGroup == null) {
            "popup.hostViewGroup is null".ensureNotReachHere()
        }

        // Runs before parseLayoutParams, so updateMarginParams reads the popup's extra padding
        // after expandPadding has run.
        maybeExpandPopupViewPadding(popup)

        CubeLogger.i(mLogger.tag, "${mLogger.hostName}-> " + "realShow $popup")
        showPopupByLayoutParams(popup, parseLayoutParams(popup), showCallback)
    }

    /**
     * Being a compile-time constant, TAG already has its value when mLogger is built earlier in
     * the object.
     */
    const val TAG = "CommonComponent"
}
