/*
 * Layout-level setters that return RefreshLayout so calls can chain, plus access to the content,
 * finishing a refresh and animating to an end offset.
 */
package ui.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import app.layout.RefreshState;

public interface RefreshLayout {
  RefreshLayout setPrimaryColor(@NonNull RefreshState backgroundColor);
  RefreshLayout setComponentOffset(RefreshComponent component, int offset);
  RefreshLayout setHeaderHeightPx(int headerHeightPx, boolean b);
  @NonNull
  RefreshContent getRefreshContent();
  RefreshLayout finishRefresh();
  ValueAnimator animateTo(int end);
}
