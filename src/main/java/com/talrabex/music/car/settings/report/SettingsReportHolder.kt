/*
 * Row holder for one report reason. It inflates settings_item_report through parent.inflateBinding
 * and hands onItemClick to BaseSimpleHolder, and no binding or click logic of its own lives here.
 */
package com.talrabex.music.car.settings.report

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.databinding.SettingsItemReportBinding

class SettingsReportHolder(
    private val parent: ViewGroup,
    private val onItemClick: ItemClick<UiReportReason>,
) : BaseSimpleHolder<UiReportReason, SettingsItemReportBinding>(parent.inflateBinding(R.layout.settings_item_report), onItemClick = onItemClick)
