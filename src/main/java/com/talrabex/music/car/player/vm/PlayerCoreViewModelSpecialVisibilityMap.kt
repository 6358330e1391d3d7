/*
 * Converts true to View.VISIBLE and false to View.GONE, and never returns INVISIBLE.
 */
package com.talrabex.music.car.player.vm

import android.view.View
import androidx.arch.core.util.Function

class PlayerCoreViewModelSpecialVisibilityMap : Function<Boolean, Int> {
    override fun apply(visible: Boolean): Int {
        return if (visible) View.VISIBLE else View.GONE
    }
}
