/*
 * Keeps at most one popup on screen, on the main thread, and drops show requests while one is
 * current. show claims mCurrentPopup and hands the popup to the show helper. On success it plays
 * the enter animation and then posts a timed dismissal if the popup has a positive duration. Both
 * dismiss and that timeout go through innerRemovePopup, which cancels a running enter animation
 * and the pending timeout, then plays the exit or hide animator. Only when that animator ends, or
 * at once if there is none, does handleRemoveAnimationEnd remove the view and free the slot for
 * the next show.
 */
package com.talrabex.music.car.common.ui.popup.manager

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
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

abstract class AbortLaterPopupManager<T : Popup> : IPopupManager<T> {


    companion object {
        const val TAG = "CommonComponent"
    }
    protected val mLogger: HostLogger = HostLogger(TAG, "AbortLaterPopupManager")

    protected val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The single popup slot: while it is non-null, show returns without doing anything, and it is
     * cleared only by a failed show or by handleRemoveAnimationEnd.
     */
    var mCurrentPopup: T? = null
    /**
     * The pending timeout for the current popup, kept so innerRemovePopup can take it back off
     * mHandler before the removal animation starts.
     */
    var mCurrentPopupScheduledRunnable: Runnable? = null

    private fun cleanScheduledDismiss(runnable: Runnable) {
        mHandler.removeCallbacks(runnable)
    }

    /**
     * If either removal animator is already running, this returns early, so a second dismiss
     * during the exit cannot fire the dismiss callbacks or handleRemoveAnimationEnd twice.
     */
    private fun doRemoveAnimator(popup: T, useHideAnimator: Boolean = false, dismissReason: DismissReason) {
        // 避免已经在消失动画中，有本方法
        if (popup.hideAnimator?.isRunning() == true) {
            return
        }
        if (popup.exitAnimator?.isRunning() == true){
            return
        }
        val animator = if (useHideAnimator) popup.hideAnimator else popup.exitAnimator
        // With no animator, the start and end callbacks fire back to back and the view is removed
        // synchronously inside this call.
        if (animator == null) {
            popup.compositeListener.onStartDismiss(popup, dismissReason)
            popup.compositeListener.onEndDismiss(popup, dismissReason)
            handleRemoveAnimationEnd(popup, dismissReason)
        } else {
            animator.doOnStart {
                popup.compositeListener.onStartDismiss(popup, dismissReason)
            }
            animator.doOnEnd {
                popup.compositeListener.onEndDismiss(popup, dismissReason)
                handleRemoveAnimationEnd(popup, dismissReason)
            }
            animator.start()
        }
    }


    private fun innerRemovePopup(popup: T, useHideAnimator: Boolean = false, dismissReason: DismissReason) {
        var runnable: Runnable? = null
        // The timer is taken only when the popup is the current one; for any other popup no
        // scheduled dismissal is cleared here.
        if (mCurrentPopup == popup) {
            runnable = mCurrentPopupScheduledRunnable
            mCurrentPopupScheduledRunnable = null
        }
        popup.enterAnimator?.let {anim->
            if (anim.isRunning){
                anim.cancel()
            }
        }

        runnable?.let { cleanScheduledDismiss(it) }

        doRemoveAnimator(popup, useHideAnimator,dismissReason)
    }

    private fun innerShowPopup(popup: T) {
        getPopupShowHelper().realShow(popup){_,result->
            if (result.isShowSuccess){
                innerShowPopupSuccess(popup)
            }else{
                innerShowPopupFail(popup,result.toFailReason())
            }
        }
    }

    private fun innerShowPopupFail(popup: T,failReason: PopupAddFailReason){
        // Freeing the slot only if this popup still holds it lets a later show go ahead without
        // clobbering a newer popup.
        if (mCurrentPopup == popup) {
            mCurrentPopup = null
        }
        popup.compositeListener.onAddToLayoutFailed(popup,failReason)
    }

    private fun innerShowPopupSuccess(popup: T) {
        popup.compositeListener.onAddToLayout(popup)
        // Deferred to the view's message queue, so the enter animation and the timeout start after
        // the add has been processed.
        popup.view.post {
            popup.compositeListener.onPostAfterShown(popup)

            val animator = popup.enterAnimator
            if (animator == null) {
                popup.compositeListener.onStartEnterAnim(popup)
                // Without an enter animator the timeout starts immediately; with one, it starts
                // only when the animation ends normally.
                maybeScheduleDismiss(popup)
                popup.compositeListener.onEndEnterAnim(popup, isAbort = false)
            } else {
                val animatorListener = object : ExclusiveAnimatorListenerAdapter() {

                    override fun handleAnimationStart(animator: Animator) {
                        popup.compositeListener.onStartEnterAnim(popup)
                    }

                    override fun handleAnimationEnd(animator: Animator) {
                        maybeScheduleDismiss(popup)
                        popup.compositeListener.onEndEnterAnim(popup, isAbort = false)
                    }

                    // An enter animation cut short, for example by innerRemovePopup cancelling it,
                    // is reported with isAbort = true and schedules no timeout.
                    override fun handleAnimationCancel(animator: Animator) {
                        popup.compositeListener.onEndEnterAnim(popup, isAbort = true)
                    }
                }
                animator.addListener(animatorListener)
                animator.start()
            }
        }

    }

    internal fun maybeScheduleDismiss(popup: T) {
        // -1 means the popup stays until dismissed
        if (popup.duration == Popup.DURATION_INFINITE) {
            return
        }
        // For example, a duration of 3000 posts the removal 3000 ms later. A duration of 0 or a
        // negative value other than -1 reaches ensureNotReachHere and schedules nothing.
        if (popup.duration > 0) {
            scheduleDismiss(popup)
        } else {
            "duration of Popup must be >0 or DURATION_INFINITE(-1)".ensureNotReachHere()
        }
    }


    private fun scheduleDismiss(popup: T) {
        // Timeouts leave through the exit animator and report TIMEOUT to the listeners.
        val runnable = Runnable { innerRemovePopup(popup, false, DismissReason.TIMEOUT) }
        mCurrentPopupScheduledRunnable = runnable
        mHandler.postDelayed(runnable, popup.duration)

    }

    override fun dismiss(popup: T, dismissReason: DismissReason) {
        if(!ThreadUtil.isMainThread){
            mHandler.post { dismiss(popup,dismissReason = dismissReason) }
            return
        }
        // A dismiss for a popup that is not current is ignored.
        if (mCurrentPopup == popup) {
            CubeLogger.d(mLogger.tag, mLogger.hostName + "-> " + "dismiss  $dismissReason $popup")
            // TIMEOUT and CANCEL use exitAnimator; every other reason uses hideAnimator.
            if (dismissReason == DismissReason.TIMEOUT || dismissReason == DismissReason.CANCEL){
                innerRemovePopup(popup, false, dismissReason)
            }else{
                innerRemovePopup(popup, true, dismissReason)
            }

        }
    }

    /**
     * Runs on the main thread only; calls from other threads are re-posted. While a popup is
     * current, a new one is dropped, not queued. The slot frees when the current popup's exit
     * ends or its show fails.
     */
    override fun show(popup: T) {
        if(!ThreadUtil.isMainThread){
            mHandler.post { show(popup) }
            return
        }
        if (mCurrentPopup != null) {
            return
        }
        mCurrentPopup = popup
        innerShowPopup(popup)
    }

    /**
     * The slot is cleared before onRemoveFromLayout fires, so a listener that calls show from that
     * callback will succeed.
     */
    internal fun handleRemoveAnimationEnd(popup: T, dismissReason: DismissReason) {
        getPopupShowHelper().realDismiss(popup)
        mCurrentPopup = null
        popup.compositeListener.onRemoveFromLayout(popup, dismissReason)
    }

}
