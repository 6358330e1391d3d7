package com.talrabex.music.car.player.adapter.base

import androidx.databinding.ViewDataBinding

/**
 * 子项布局持有类
 */
class ItemHolder<Data : BaseData>(
    binding: ViewDataBinding,
    onItemClick: BaseClickEvent<Data>
) : BaseListHolder<ViewDataBinding, Data>(binding, onItemClick)
