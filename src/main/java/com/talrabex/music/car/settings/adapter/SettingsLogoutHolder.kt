package com.talrabex.music.car.settings.adapter

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.databinding.SettingsItemLogoutBinding

/**
 * 设置页面的退出登录按钮
 */
internal class SettingsLogoutHolder(
    parent: ViewGroup,
    private val onItemClick: ItemClick<UiSettingsLogout>
) : BaseSimpleHolder<UiSettingsLogout, SettingsItemLogoutBinding>(
    parent.inflateBinding(R.layout.settings_item_logout),
    onItemClick = onItemClick
)
