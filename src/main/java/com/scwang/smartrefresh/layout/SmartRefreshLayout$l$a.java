/*
 * Delayed step of finishing a load: it optionally scrolls the content, then picks how the spinner
 * returns and attaches the completion listener. A positive spinner animates to 0. A nonzero
 * spinner without a content listener animates to 0, or to minus the footer height when
 * no-more-data keeps the footer in view. Otherwise any rebound is cancelled and the layout resets
 * at once. With no animator the listener's end handler runs immediately, so its cleanup still
 * happens.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class SmartRefreshLayout$l$a implements Runnable {
    final SmartRefreshLayout$l this$1;
    final int val$a;

    SmartRefreshLayout$l$a(SmartRefreshLayout$l this$1, int transitionY) {
        this.this$1 = this$1;
        this.val$a = transitionY;
    }

    @Override
    public void run() {
        ValueAnimator.AnimatorUpdateListener updateListener = null;
        // val$a is the offset computed by SmartRefreshLayout$l; content scrolling is asked for
        // only when it is negative.
        if (this$1.this$0.mEnableScrollContentWhenLoaded && this.val$a < 0) {
            updateListener = this$1.this$0.mRefreshContent.c(this$1.this$0.mSpinner);
        }
        if (updateListener != null) {
            // Fires the content listener once at once, with an unstarted zero-range animator.
            updateListener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
        }
        AnimatorListenerAdapter animatorListener = new SmartRefreshLayout$l$a$a(this);
        Animator animator = null;
        if (this$1.this$0.mSpinner > 0) {
            animator = this$1.this$0.mKernel.b(0);
        } else if (updateListener == null && this$1.this$0.mSpinner != 0) {
            if (this$1.val$b && this$1.this$0.mEnableFooterFollowWhenLoadFinished) {
                // A spinner past the footer, e.g. -150 with height 100, animates to -100; at -80
                // the footer already shows fully, so the state goes straight to None.
                if (this$1.this$0.mSpinner < (-this$1.this$0.mFooterHeight)) {
                    animator = this$1.this$0.mKernel.b(-this$1.this$0.mFooterHeight);
                } else {
                    this$1.this$0.notifyStateChanged(ua.b_2.None);
                }
            } else {
                animator = this$1.this$0.mKernel.b(0);
            }
        } else {
            if (this$1.this$0.reboundAnimator != null) {
                this$1.this$0.reboundAnimator.cancel();
                this$1.this$0.reboundAnimator = null;
            }
            this$1.this$0.mKernel.d(0, false);
            this$1.this$0.resetStatus();
        }
        if (animator != null) {
            animator.addListener(animatorListener);
        } else {
            // Passing null is fine because that onAnimationEnd never reads its argument.
            animatorListener.onAnimationEnd(null);
        }
    }
}
