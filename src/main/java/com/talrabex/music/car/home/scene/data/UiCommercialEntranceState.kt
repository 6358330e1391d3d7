/*
 * Three colour ints applied to the SVIP logo and the subtitle text.
 */
package com.talrabex.music.car.home.scene.data

data class UiCommercialEntranceState(
    val svipBgColor: Int,
    val svipFgColor: Int,
    val textColor: Int,
) {

}
