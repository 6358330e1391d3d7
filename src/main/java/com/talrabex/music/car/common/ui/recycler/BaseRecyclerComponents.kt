/*
 * Inflates a data-binding layout using this ViewGroup as parent, without attaching it, ready to
 * serve as a RecyclerView item view.
 */
package com.talrabex.music.car.common.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun <Binding : ViewDataBinding> ViewGroup.inflateBinding(
    @LayoutRes layoutResId: Int,
): Binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutResId, this, false)
