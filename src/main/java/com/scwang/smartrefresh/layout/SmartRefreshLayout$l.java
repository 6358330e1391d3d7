/*
 * Runnable that finishes a load-more. If the layout is Loading with a footer and content, it marks
 * LoadFinish, asks the footer for a delay, notifies the multi-purpose listener and schedules
 * SmartRefreshLayout$l$a with an offset. Otherwise it only sets no-more-data when asked. A touch
 * drag or nested scroll in progress is shifted by the offset before that step is scheduled.
 */
package com.scwang.smartrefresh.layout;

import android.view.MotionEvent;

import ui.refresh.e_2;

class SmartRefreshLayout$l implements Runnable {
    final SmartRefreshLayout this$0;
    final boolean val$a;
    final boolean val$b;

    SmartRefreshLayout$l(SmartRefreshLayout this$0, boolean success, boolean noMoreData) {
        this.this$0 = this$0;
        this.val$a = success;
        this.val$b = noMoreData;
    }

    @Override
    public void run() {
        boolean pullToUpLoad;
        if (this.this$0.mState == ua.b_2.Loading && this.this$0.mRefreshFooter != null && this.this$0.mRefreshContent != null) {
            this.this$0.notifyStateChanged(ua.b_2.LoadFinish);
            int delayed = this.this$0.mRefreshFooter.onFinish(this.this$0, this.val$a);
            if (this.this$0.mOnMultiPurposeListener != null && (this.this$0.mRefreshFooter instanceof e_2)) {
                this.this$0.mOnMultiPurposeListener.onFooterFinish((e_2) this.this$0.mRefreshFooter, this.val$a);
            }
            // A delay of Integer.MAX_VALUE stops here, leaving the state at LoadFinish with
            // nothing scheduled.
            if (delayed >= Integer.MAX_VALUE) {
                return;
            }
            if (this.val$b && this.this$0.mEnableFooterFollowWhenLoadFinished && this.this$0.mSpinner < 0 && this.this$0.mRefreshContent.i()) {
                pullToUpLoad = true;
            } else {
                pullToUpLoad = false;
            }
            // Offset is the part of the spinner to drop: with footer follow, spinner -150 and
            // footer 100 give -150 - (-100) = -50, and spinner -60 gives 0; without follow it is
            // the whole spinner.
            int offset = this.this$0.mSpinner - (pullToUpLoad ? Math.max(this.this$0.mSpinner, -this.this$0.mFooterHeight) : 0);
            if (this.this$0.mIsBeingDragged || this.this$0.mNestedInProgress) {
                if (this.this$0.mIsBeingDragged) {
                    this.this$0.mTouchY = this.this$0.mLastTouchY;
                    this.this$0.mIsBeingDragged = false;
                    // E.g. -150 - (-50) = -100, the position the footer settles at.
                    this.this$0.mTouchSpinner = this.this$0.mSpinner - offset;
                }
                long now = System.currentTimeMillis();
                // Replay a down/move pair shifted by the offset
                SmartRefreshLayout.access$201(this.this$0, MotionEvent.obtain(now, now, 0, this.this$0.mLastTouchX, this.this$0.mLastTouchY + ((float) offset) + this.this$0.mTouchSlop * 2, 0));
                // Action codes 0 and 2 are ACTION_DOWN and ACTION_MOVE; the down point lies two
                // touch slops beyond the move point.
                SmartRefreshLayout.access$301(this.this$0, MotionEvent.obtain(now, now, 2, this.this$0.mLastTouchX, this.this$0.mLastTouchY + ((float) offset), 0));
                if (this.this$0.mNestedInProgress) {
                    this.this$0.mTotalUnconsumed = 0;
                }
            }
            // The footer's delay is used only while the spinner is negative; otherwise the next
            // step runs without waiting.
            this.this$0.postDelayed(new SmartRefreshLayout$l$a(this, offset), this.this$0.mSpinner < 0 ? delayed : 0L);
        } else if (this.val$b) {
            this.this$0.setNoMoreData_2(true);
        }
    }
}
