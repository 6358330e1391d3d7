/*
 * Renders the empty-group placeholder row. On each bind it sets a fresh PageState.Empty on the
 * binding and then runs the base bind.
 */
package com.talrabex.music.car.home.me.adapter

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.pagestate.PageState
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeMeItemGroupEmptyBinding

class HomeMeGroupEmptyHolder(private val parent: ViewGroup) :
    BaseSimpleHolder<Unit, HomeMeItemGroupEmptyBinding>(parent.inflateBinding(R.layout.home_me_item_group_empty)) {
  override fun onBindData(position: Int, data: Unit) {
    binding.setState(PageState.Empty())
    super.onBindData(position, data)
  }
}
