/*
 * Grid layout for vertically scrolling search lists, with one column when vertical and two
 * otherwise.
 */
package com.talrabex.music.car.search.common

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * This class never changes the span count after construction.
 */
class VerticalSearchListLayoutManager(
    context: Context,
    isScreenOrientationVertical: Boolean
) : GridLayoutManager(
    context,
    if (isScreenOrientationVertical) 1 else 2,
    VERTICAL,
    false
) {

}
