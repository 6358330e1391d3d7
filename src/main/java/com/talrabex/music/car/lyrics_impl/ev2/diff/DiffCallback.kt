/*
 * Adapts two lists of ICallbackData to DiffUtil by delegating every comparison to the new item,
 * which receives the old item to compare against. DiffUtil checks identity first, then contents
 * for matched pairs, and then asks for a payload for matched pairs whose contents differ.
 */
package com.talrabex.music.car.lyrics_impl.ev2.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Data diff for all adapter.
 */
class DiffCallback(
        private val mOldData: List<ICallbackData>,
        private val mNewData: List<ICallbackData>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = mOldData[oldItemPosition]
        return mNewData[newItemPosition].isItemTheSameWith(oldData)
    }

    override fun getOldListSize(): Int = mOldData.size

    override fun getNewListSize(): Int = mNewData.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = mOldData[oldItemPosition]
        return mNewData[newItemPosition].isContentTheSameWith(oldData)
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldData = mOldData[oldItemPosition]
        return mNewData[newItemPosition].getPayLoads(oldItemPosition, oldData)
    }
}
