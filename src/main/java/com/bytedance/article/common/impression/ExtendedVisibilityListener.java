/*
 * Callback given an impression to receive visibility changes as a boolean.
 */
package com.bytedance.article.common.impression;

public interface ExtendedVisibilityListener {
    void onVisibilityChanged(boolean isVisibleToUser);
}
