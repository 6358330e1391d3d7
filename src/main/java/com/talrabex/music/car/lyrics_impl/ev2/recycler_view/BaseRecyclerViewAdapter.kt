/*
 * A generic adapter that holds a list of BaseHolderData and routes binding to BaseViewHolder. It
 * chooses full or partial binding depending on whether payloads are present.
 */
package com.talrabex.music.car.lyrics_impl.ev2.recycler_view

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talrabex.music.car.lyrics_impl.ev2.diff.DiffCallback

abstract class BaseRecyclerViewAdapter<HolderData : BaseHolderData, Holder : BaseViewHolder> :
        RecyclerView.Adapter<Holder>() {
    protected var mData: List<HolderData> = emptyList()

    final override fun getItemViewType(position: Int): Int {
        try {
            return mData[position].viewType
        } catch (e: Exception) {
            // Wraps an index failure together with the concrete adapter's class name, so the
            // failing adapter can be identified.
            throw IllegalStateException("getItemViewType() failed in : ${javaClass.name}").initCause(e)
        }
    }

    final override fun onBindViewHolder(holder: Holder, position: Int) {
        // This method is final and throws, so subclasses bind only through the payload overload,
        // which RecyclerView calls in its place.
        throw IllegalAccessError("this method should not be invoked")
    }

    final override fun onBindViewHolder(holder: Holder, position: Int, payloads: List<Any>) {
        val data = mData[position]
        // Empty payloads mean a full rebind. Payloads coming from DiffCallback.getChangePayload
        // mean a partial update.
        if (payloads.isEmpty()) {
            holder.bindFullyData(position, data)
        } else {
            holder.bindPartialData(position, data, payloads)
        }
    }

    override fun getItemCount(): Int = mData.size

    open fun refreshData(data: List<HolderData>) {
        mData = data
        notifyDataSetChanged()
    }

    open fun setData(data: List<HolderData>) {
        val oldData: List<HolderData> = mData
        // The new list is stored before updates are dispatched, because those notifications make
        // RecyclerView read the adapter's current data.
        mData = data
        // With no old rows there is nothing to diff, so a full refresh is used. Otherwise
        // calculateDiff runs on the calling thread.
        if (oldData.isEmpty()) {
            notifyDataSetChanged()
        } else {
            val result = DiffUtil.calculateDiff(DiffCallback(oldData, data))
            result.dispatchUpdatesTo(this)
        }
    }
}
