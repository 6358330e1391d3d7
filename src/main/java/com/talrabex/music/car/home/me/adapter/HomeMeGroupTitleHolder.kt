/*
 * Holds a group title row inflated from its layout. It overrides nothing, so binding the String
 * into the view is left to BaseSimpleHolder.
 */
package com.talrabex.music.car.home.me.adapter

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeMeItemGroupTitleBinding

class HomeMeGroupTitleHolder(private val parent: ViewGroup) :
    BaseSimpleHolder<String, HomeMeItemGroupTitleBinding>(parent.inflateBinding(R.layout.home_me_item_group_title))
