/*
 * Click callback receiving position, an id value and the item.
 */
package com.talrabex.music.car.common.ui.recycler

fun interface ItemClick<Data> {
    fun onClick(position: Int, id: Int, data: Data)
}
