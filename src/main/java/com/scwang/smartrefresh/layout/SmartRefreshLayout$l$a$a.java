/*
 * Animator listener that completes a load-more finish: when the footer's return animation ends, it
 * unlocks the footer, sets no-more-data if requested and moves the state from LoadFinish to None.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SmartRefreshLayout$l$a$a extends AnimatorListenerAdapter {
    final SmartRefreshLayout$l$a this$2;

    SmartRefreshLayout$l$a$a(SmartRefreshLayout$l$a this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SmartRefreshLayout$l finishLoadRunnable = this$2.this$1;
        finishLoadRunnable.this$0.mFooterLocked = false;
        if (finishLoadRunnable.val$b) {
            finishLoadRunnable.this$0.setNoMoreData_2(true);
        }
        // Only LoadFinish is reset, so a state entered during the animation is left alone.
        if (this$2.this$1.this$0.mState == ua.b_2.LoadFinish) {
            this$2.this$1.this$0.notifyStateChanged(ua.b_2.None);
        }
    }
}
