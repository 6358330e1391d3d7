/*
 * Callback for item clicks, reporting position, an int id and the item.
 */
package com.talrabex.music.car.player.adapter.base

/**
 * 数据点击事件接口
 */
interface ItemClick<Data> {
    fun onClick(position: Int, id: Int, data: Data)
}
