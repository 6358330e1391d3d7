/*
 * Callback receiving position and item when an item view attaches.
 */
package com.talrabex.music.car.common.ui.recycler

fun interface ItemAttach<Data> {
    fun onAttach(position: Int, data: Data)
}
