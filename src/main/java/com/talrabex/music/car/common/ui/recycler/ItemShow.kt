/*
 * Callback receiving position and item for a show event.
 */
package com.talrabex.music.car.common.ui.recycler

fun interface ItemShow<Data> {
    fun onShow(position: Int, data: Data)
}
