// Stand-in for the vendor utility library's UIUtils: dp to px from the display metrics.
package com.bytedance.common.utility;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {
    }

    public static float dip2Px(Context context, float dipValue) {
        if (context == null) {
            return dipValue;
        }
        return dipValue * context.getResources().getDisplayMetrics().density;
    }
}
