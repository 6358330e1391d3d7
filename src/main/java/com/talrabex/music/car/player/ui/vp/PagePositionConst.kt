/*
 * Int codes for the previous, current and next page positions.
 */
package com.talrabex.music.car.player.ui.vp

object PagePositionConst {
    const val PRE = 0
    const val CURRENT = 1
    const val NEXT = 2
}
