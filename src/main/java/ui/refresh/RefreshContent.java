/*
 * Content side of a refresh layout: its ViewGroup, a load-more flag and a chainable nested-scroll
 * setter.
 */
package ui.refresh;

import android.view.ViewGroup;

public interface RefreshContent {
    boolean isEnableLoadMore();
    ViewGroup getLayout();
    RefreshContent setEnableNestedScroll(boolean enable);
}
