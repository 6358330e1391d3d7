/*
 * Contract shared by refresh headers and footers. Each one supplies its View and a ViewMode,
 * reports whether it supports horizontal drag, and receives callbacks from the hosting layout that
 * carry heights, drag percentages and offsets. It also inherits ComponentStateListener, and the
 * RestrictTo annotation limits its use to the library, its group and subclasses.
 */
package ui.refresh;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.layout.ViewMode;
import ui.listener.ComponentStateListener;

@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
public interface RefreshComponent extends ComponentStateListener {
    boolean isSupportHorizontalDrag();
    @NonNull
    ViewMode getSpinnerStyle();
    @NonNull
    View getView();
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
    void onReleased(@NonNull RefreshContent refresher, int defaultHeight, int extendHeight);
    void onStartAnimator(@NonNull RefreshContent refresher, int defaultHeight, int extendHeight);
    int onFinish(@NonNull RefreshContent refresher, boolean success);
    void onInitialized(@NonNull RefreshLayout refresher, int defaultHeight, int extendHeight);
    void onMoving(boolean isDragging, float percent, int defaultHeight, int extendHeight, int unDefaultHeight);
    void setPrimaryColors(@ColorInt int... colors);
}
