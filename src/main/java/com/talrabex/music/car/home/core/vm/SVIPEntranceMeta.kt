/*
 * Immutable state for the SVIP entrance: whether it is shown, its server data, and a pair of
 * default colours from the common palette.
 */
package com.talrabex.music.car.home.core.vm

import com.talrabex.music.car.common.ext.getString
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.player.utils.getColor
import com.talrabex.music.common.idl.entity.commerce.NetVipEntrance

data class SVIPEntranceMeta(
    val show: Boolean = false,
    val entranceData: NetVipEntrance? = null,
    val colors: Pair<Int, Int> = com.talrabex.music.car.common.R.color.default_color_base_1.getColor() to
        com.talrabex.music.car.common.R.color.default_color_base_6.getColor()
) {
    /**
     * Falls back to the local default title when there is no entrance data or its title is null.
     */
    val actualTitle: String
        get() = entranceData?.title ?: R.string.home_svip_entrance_default_title.getString()
}
