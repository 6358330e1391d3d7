/*
 * Placeholder row that inflates an empty layout and adds no logic of its own.
 */
package com.talrabex.music.car.search.result.adapter

import android.view.ViewGroup
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.databinding.ItemEmptyBinding
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.search.result.data.UiSearchItem

/**
 * No onItemClick is passed, so the base class's default is used.
 */
class SearchItemHolderUnknown(parent: ViewGroup): BaseSimpleHolder<UiSearchItem, ItemEmptyBinding>(
        binding = parent.inflateBinding(R.layout.item_empty))
