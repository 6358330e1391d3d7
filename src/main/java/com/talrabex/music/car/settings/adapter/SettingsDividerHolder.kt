package com.talrabex.music.car.settings.adapter

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.databinding.SettingsItemDividerBinding

/**
 * 设置页面的间隔分割器
 */
internal class SettingsDividerHolder(
    parent: ViewGroup
) : BaseSimpleHolder<UiSettingsDivider, SettingsItemDividerBinding>(
    parent.inflateBinding(R.layout.settings_item_divider)
)
