/*
 * Keeps at most one popup current and always shows the newest one, replacing whatever was current
 * once the new one has been added. show and dismiss re-post themselves onto the main looper when
 * called elsewhere, then innerShowPopup asks getPopupShowHelper() to add the view. A successful
 * add plays the enter animation and, for a finite duration, arms a delayed TIMEOUT removal; a
 * failed add is removed at once without animation. Every removal clears mCurrentPopup and its
 * timer only when the popup is the current one, stops a running enter animator, plays the exit or
 * hide animator if any, and finishes in handleRemoveAnimationEnd.
 */
package com.talrabex.music.car.common.ui.popup.manager

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import com.talrabex.music.car.common.anim.ExclusiveAnimatorListenerAdapter
import com.talrabex.music.car.common.ui.popup.DismissReason
import com.talrabex.music.car.common.ui.popup.IPopupManager
import com.talrabex.music.car.common.ui.popup.listener.PopupAddFailReason
import com.talrabex.music.car.common.ui.popup.popup.Popup
import com.talrabex.music.car.common.ui.popup.toFailReason
import com.talrabex.music.car.common.utils.ThreadUtil
import com.talrabex.music.service.core.apmcrash.exception.ensureNotReachHere
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.log.HostLogger

abstract class ShowLatestPopupManager<T : Popup>(private val mManagerName: String) : IPopupManager<T> {

    protected val mLogger = HostLogger(TAG, mManagerName)

    /**
     * Bound to the main looper and used both to re-post calls from other threads and to time the
     * auto dismiss, so popup state is changed on the main thread.
     */
    protected val mHandler = Handler(Looper.getMainLooper())

    /**
     * Compared by identity (===); only a removal of this exact instance clears the timer, and
     * dismiss ignores any other popup.
     */
    var mCurrentPopup: T? = null

    /** 当前浮层的定时销毁任务 */
    private var mCurrentPopupScheduledRunnable: Runnable? = null

    /**
     * Only cancels the pending callback; callers reset mCurrentPopupScheduledRunnable themselves.
     */
    private fun cleanScheduledDismiss(runnable: Runnable) {
        mHandler.removeCallbacks(runnable)
    }

    /**
     * 执行销毁时的动画
     * @param useHideAnimator 是否使用隐藏动画，false 时使用退出动画；对应动画为空时直接移除
     */
    private fun doRemoveAnimator(
        popup: T,
        useHideAnimator: Boolean = false,
        dismissReason: DismissReason
    ) {
        // If either removal animator is already running, the popup is already leaving, so a
        // repeated request returns here instead of attaching more listeners and running the
        // removal a second time.
        if (popup.hideAnimator?.isRunning == true || popup.exitAnimator?.isRunning == true) {
            return
        }
        val curExitAnimation = if (useHideAnimator) {
            popup.hideAnimator
        } else {
            popup.exitAnimator
        }
        // With no animator, both dismiss callbacks fire back to back and the view is removed
        // synchronously.
        if (curExitAnimation == null) {
            popup.compositeListener.onStartDismiss(popup, dismissReason)
            popup.compositeListener.onEndDismiss(popup, dismissReason)

            handleRemoveAnimationEnd(popup, dismissReason)
        } else {
            curExitAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    popup.compositeListener.onStartDismiss(popup, dismissReason)
                }

            })
            // Removal is tied to onAnimationEnd, which Android also calls after a cancel, so a
            // cancelled exit animation still removes the view.
            curExitAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    popup.compositeListener.onEndDismiss(popup, dismissReason)
                    handleRemoveAnimationEnd(popup, dismissReason)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            curExitAnimation.start()
        }
    }

    private fun innerRemovePopup(
        popup: T,
        useHideAnimator: Boolean = false,
        dismissReason: DismissReason
    ) {
        CubeLogger.d(
            mLogger.tag,
            mLogger.hostName + "-> " + "innerRemovePopup  useHide: $useHideAnimator reason:$dismissReason $popup"
        )

        // The timer is taken over and the current slot cleared only when this popup is current;
        // removing any other popup leaves the current popup and its timer untouched.
        val currentPopup = mCurrentPopup
        val currentPopupScheduledRunnable: Runnable? = if (currentPopup === popup) {
            val temp = mCurrentPopupScheduledRunnable
            mCurrentPopup = null
            mCurrentPopupScheduledRunnable = null

            temp
        } else {
            null
        }
        // A SHOW_ERROR popup never reached its enter stage, so its enter animator is left alone;
        // otherwise a running enter animation is cancelled before the removal animation starts.
        if (dismissReason != DismissReason.SHOW_ERROR) {
            val animator = popup.enterAnimator
            animator?.apply {
                if (isRunning) {
                    cancel()
                }
            }
        }
        // Cancelling the pending TIMEOUT runnable stops it from removing the popup a second time
        // later.
        if (currentPopupScheduledRunnable != null) {
            cleanScheduledDismiss(currentPopupScheduledRunnable)
        }
        doRemoveAnimator(popup, useHideAnimator, dismissReason)
    }

    /**
     * Same bookkeeping as innerRemovePopup, but it finishes synchronously with no exit or hide
     * animator; used for failed shows and for dismiss with CONFLICT.
     */
    private fun innerRemovePopupWithoutAnim(popup: T, dismissReason: DismissReason) {
        CubeLogger.d(
            mLogger.tag,
            mLogger.hostName + "-> " + "innerRemovePopupWithoutAnim reason:$dismissReason $popup"
        )

        val currentPopup = mCurrentPopup
        var currentPopupScheduledRunnable: Runnable? = null
        if (currentPopup === popup) {
            currentPopupScheduledRunnable = mCurrentPopupScheduledRunnable
            mCurrentPopup = null
            mCurrentPopupScheduledRunnable = null
        }
        if (dismissReason != DismissReason.SHOW_ERROR) {
            val animator = popup.enterAnimator
            animator?.apply {
                if (isRunning) {
                    cancel()
                }
            }
        }
        if (currentPopupScheduledRunnable != null) {
            cleanScheduledDismiss(currentPopupScheduledRunnable)
        }
        popup.compositeListener.onStartDismiss(popup, dismissReason)
        popup.compositeListener.onEndDismiss(popup, dismissReason)
        handleRemoveAnimationEnd(popup, dismissReason)
    }

    private fun innerShowPopup(popup: T) {
        getPopupShowHelper().realShow(popup) { _, result ->
            if (result.isShowSuccess) {
                // Must run before mCurrentPopup is reassigned: innerRemovePopup clears the old
                // popup's timer only while that popup is still mCurrentPopup.
                maybeCancelCurrentPopup()
                mCurrentPopup = popup
                innerShowPopupSuccess(popup)
            } else {
                // The failed popup never became current, so the removal below leaves the current
                // popup and its timer in place.
                innerShowPopupFail(popup, result.toFailReason())
                // 展示失败时直接移除，不执行退场动画
                innerRemovePopupWithoutAnim(popup, DismissReason.SHOW_ERROR)
            }
        }
    }

    private fun innerShowPopupFail(popup: T, failReason: PopupAddFailReason) {
        popup.compositeListener.onAddToLayoutFailed(popup, failReason)
    }

    private fun innerShowPopupSuccess(popup: T) {
        popup.compositeListener.onAddToLayout(popup)

        // 入场逻辑通过 view.post 延后执行
        popup.view.post {
            popup.compositeListener.onPostAfterShown(popup)
            
            // Without an enter animator the timeout is armed at once, between the start and end
            // callbacks; with one, it is armed only from handleAnimationEnd, not from the cancel
            // path.
            if (popup.enterAnimator == null) {
                popup.compositeListener.onStartEnterAnim(popup)

                maybeScheduleDismiss(popup)

                popup.compositeListener.onEndEnterAnim(popup, false)
            } else {
                val enterAnimator = popup.enterAnimator
                enterAnimator?.addListener(object : ExclusiveAnimatorListenerAdapter() {

                    override fun handleAnimationCancel(animation: Animator?) {
                        popup.compositeListener.onEndEnterAnim(popup, true)
                    }

                    override fun handleAnimationEnd(animation: Animator?) {
                        maybeScheduleDismiss(popup)
                        popup.compositeListener.onEndEnterAnim(popup, false)
                    }

                    override fun handleAnimationStart(animation: Animator?) {
                        popup.compositeListener.onStartEnterAnim(popup)
                    }

                })
                enterAnimator?.start()
            }
        }
    }

    /**
     * The replaced popup leaves with its hide animator and reason CONFLICT, unlike dismiss with
     * CONFLICT, which skips animation.
     */
    private fun maybeCancelCurrentPopup() {
        mCurrentPopup?.run {
            innerRemovePopup(this, true, DismissReason.CONFLICT)
        }
    }

    /**
     * The runnable is stored so any later removal can cancel it; it removes with the default exit
     * animator and reason TIMEOUT after popup.duration milliseconds.
     */
    private fun scheduleDismiss(popup: T) {
        val currentPopupScheduledRunnable = Runnable { innerRemovePopup(popup, dismissReason = DismissReason.TIMEOUT) }
        mCurrentPopupScheduledRunnable = currentPopupScheduledRunnable
        mHandler.postDelayed(currentPopupScheduledRunnable, popup.duration)
    }

    /**
     * Example: a duration of 3000 arms a 3-second timeout; DURATION_INFINITE arms nothing; 0 or
     * any other non-positive value hits ensureNotReachHere and arms nothing.
     */
    internal fun maybeScheduleDismiss(popup: T) {
        // -1 表示不自动销毁
        if (popup.duration != Popup.DURATION_INFINITE) {
            if (popup.duration > 0) {
                scheduleDismiss(popup)
            } else {
                "duration of Popup must be >0 or DURATION_INFINITE(-1)".ensureNotReachHere()
            }
        }
    }

    /**
     * Last step of every removal path: the helper removes the view, then onRemoveFromLayout fires
     * after onEndDismiss.
     */
    internal fun handleRemoveAnimationEnd(popup: T, dismissReason: DismissReason) {
        getPopupShowHelper().realDismiss(popup)
        popup.compositeListener.onRemoveFromLayout(popup, dismissReason)
    }

    override fun show(popup: T) {
        // Off the main thread the call re-posts itself and returns, so the show happens later; on
        // the main thread it runs immediately.
        if (!ThreadUtil.isMainThread) {
            mHandler.post { show(popup) }
            return
        }

        CubeLogger.d(mLogger.tag, mLogger.hostName + "-> " + "show  $popup")
        innerShowPopup(popup)
    }

    /**
     * 销毁前置条件：(mCurrentPopup === popup)
     *
     * 具体执行规则：
     * 1. 超时/手动取消：执行退场动画，传递取消原因
     * 2. 浮层被其他实例抢占：不执行具体动画，仅传递取消原因
     * 3. 其他原因：执行隐藏动画，传递取消原因
     *
     * @param dismissReason 销毁原因，如果是[DismissReason.CONFLICT]，则不执行具体动画
     */
    override fun dismiss(popup: T, dismissReason: DismissReason) {
        if (!ThreadUtil.isMainThread) {
            mHandler.post { dismiss(popup, dismissReason) }
            return
        }
        // A popup that is not current is ignored without a callback, including one whose removal
        // has already begun.
        if (mCurrentPopup === popup) {
            CubeLogger.d(mLogger.tag, mLogger.hostName + "-> " + "dismiss  $dismissReason $popup")
            when (dismissReason) {
                DismissReason.TIMEOUT, DismissReason.CANCEL -> {
                    // 执行浮层退场动画
                    innerRemovePopup(popup, dismissReason = dismissReason)
                }
                DismissReason.CONFLICT -> {
                    // 不执行浮层正常退场动画，直接触发退场结束回调
                    innerRemovePopupWithoutAnim(popup, dismissReason)
                }
                else -> {
                    // 直接执行hideAnim
                    innerRemovePopup(popup, useHideAnimator = true, dismissReason = dismissReason)
                }
            }
        }
    }

    companion object {

        const val TAG = "CommonComponent"
    }
}
