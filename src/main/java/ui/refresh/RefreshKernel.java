/*
 * Host-side operations behind the refresh layout: animating and moving the spinner, setting state
 * and refreshing, forwarding touches, and drawing the background.
 */
package ui.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    /**
     * Returns an update listener tied to the target offset toY, for a ValueAnimator to drive.
     */
    ValueAnimator.AnimatorUpdateListener createAnimatorListener(int toY);

    void setRefreshState(RefreshKernelState state);

    @NonNull
    View getRefreshContentView();
    boolean isNestedScroll();
    void setRefreshing(boolean isRefreshing);
    void moveSpinner(int offsetY, int x, int y);
    @NonNull
    View getView();
    void dispatchTouch(MotionEvent ev);
    void requestDrawBackground(RefreshLayout refresh, View page, View content);
    boolean isDrawBackgroundEnabled();
}
