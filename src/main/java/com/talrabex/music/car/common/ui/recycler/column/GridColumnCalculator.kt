/*
 * Chooses a grid column count by business ID. The custom playlist gets a fixed 4 or 6 depending on
 * orientation, the scene list gets a count based on container width, and any other ID returns
 * Int.MAX_VALUE.
 */
package com.talrabex.music.car.common.ui.recycler.column

import android.app.Activity
import android.content.res.Configuration
import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.service.api.common.IGridColumnCalculationService
import kotlin.math.roundToInt

class GridColumnCalculator : IGridColumnCalculationService {
    override fun calcColumnCount(activity: Activity, containerWidth: Int, businessId: String?): Int {
        val isPortrait = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        return when (businessId) {
            GridColumnCalculationConst.BUSINESS_ID_HOME_ME_CUSTOM_PLAYLIST -> {
                if (isPortrait) 4 else 6
            }
            GridColumnCalculationConst.BUSINESS_ID_HOME_SCENE_LIST -> {
                when {
                    // Columns are the width divided by 180dp, rounded to nearest and at least 1;
                    // if 180dp is 360px, a 1000px container gives 2.78, so 3.
                    containerWidth > 0 -> (containerWidth / 180.dip2px().toFloat()).roundToInt().coerceAtLeast(1)
                    else -> 1
                }
            }
            else -> Int.MAX_VALUE
        }
    }
}
