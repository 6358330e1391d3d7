/*
 * Holder that writes position, item and click handler into data-binding variables, then lets
 * subclasses bind extras and adjust views.
 */
package com.talrabex.music.car.player.adapter.base

import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView

/**
 * 数据持有基类
 */
open class BaseListHolder<Binding : ViewDataBinding, Data>(
    private val b: Binding,
    private val itemClick: ItemClick<Data> = object : ItemClick<Data> {
        /**
         * The default handler ignores clicks.
         */
        override fun onClick(position: Int, id: Int, data: Data) {
        }
    },
) : RecyclerView.ViewHolder(b.root) {

    open fun onCreate() {

    }

    /**
     * 当前方法调用时，已经更新过position、item、click这三个数据，
     * 子类类可根据需要，手动绑定其他数据变量
     */
    protected open fun onBindVariable(b: Binding, data: Data) {

    }

    protected open fun onUpdateView(b: Binding, data: Data) {

    }

    fun update(position: Int, data: Data) {
        b.setVariable(BR.position, position)
        b.setVariable(BR.item, data)
        b.setVariable(BR.click, itemClick)
        onBindVariable(b, data)
        // Flushes bindings at once, so onUpdateView sees views that already show the new data.
        b.executePendingBindings()
        onUpdateView(b, data)
    }
}
