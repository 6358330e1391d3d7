/*
 * ViewHolder that binds item data through data binding and forwards attach, detach and click
 * callbacks given at construction. The adapter drives onBindData, onAttach and onDetach, and
 * subclasses hook in through onBindVariable and onUpdateView.
 */
package com.talrabex.music.car.common.ui.recycler

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.talrabex.music.car.BR
import androidx.recyclerview.widget.RecyclerView

open class BaseSimpleHolder<Data, Binding : ViewDataBinding>(
    val binding: Binding,
    private val itemAttach: ItemAttach<Data> = ItemAttach { _, _ ->  },
    private val itemDetach: ItemDetach<Data> = ItemDetach { _, _ -> },
    private val onItemClick: ItemClick<Data> = ItemClick { _, _, _ -> }
) : RecyclerView.ViewHolder(binding.root) {

    val context: Context
        get() = binding.root.context

    open fun onAttach(data: Data?) {
        // A null item from an unresolved position stops here, so itemAttach never sees null.
        data ?: return
        itemAttach.onAttach(adapterPosition, data)
    }

    open fun onBindData(position: Int, data: Data) {
        // Sets position, item and click, lets subclasses add variables, flushes bindings at once,
        // then runs onUpdateView so it sees the bound views.
        with(binding) {
            setVariable(BR.position, position)
            setVariable(BR.item, data)
            setVariable(BR.click, onItemClick)
            onBindVariable(this, data)
            executePendingBindings()
            onUpdateView(this, position, data)
        }
    }

    protected open fun onBindVariable(b: Binding, data: Data) {
        return
    }

    open fun onDetach(data: Data?) {
        data ?: return
        itemDetach.onDetach(adapterPosition, data)
    }

    protected open fun onUpdateView(b: Binding, position: Int, data: Data) {
    }
}
