/*
 * Binding hooks for lyric rows. Both hooks do nothing by default, and bindPartialData is called
 * only with a non-empty payload list.
 */
package com.talrabex.music.car.lyrics_impl.ev2.recycler_view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bindFullyData(position: Int, holderData: BaseHolderData) {}

    open fun bindPartialData(position: Int, holderData: BaseHolderData, payloads: List<Any>) {
    }
}
