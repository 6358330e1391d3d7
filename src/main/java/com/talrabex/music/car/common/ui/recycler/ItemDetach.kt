/*
 * Callback receiving position and item when an item view detaches.
 */
package com.talrabex.music.car.common.ui.recycler

fun interface ItemDetach<Data> {
    fun onDetach(position: Int, data: Data)
}
