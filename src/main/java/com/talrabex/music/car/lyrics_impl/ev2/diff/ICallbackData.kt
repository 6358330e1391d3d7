/*
 * The defaults report no item as the same and give no payload. Implementations that don't override
 * them therefore get every row removed and reinserted on each diff.
 */
package com.talrabex.music.car.lyrics_impl.ev2.diff

/**
 * 差分更新RecyclerView的ViewHolder数据类
 */
interface ICallbackData {
    fun isItemTheSameWith(oldData: ICallbackData): Boolean {
        return false
    }

    fun isContentTheSameWith(oldData: ICallbackData): Boolean {
        return false
    }

    fun getPayLoads(
        oldPosition: Int,
        oldData: ICallbackData
    ): Any? {
        return null
    }
}
