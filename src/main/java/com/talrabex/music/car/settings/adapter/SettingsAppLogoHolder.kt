package com.talrabex.music.car.settings.adapter

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.databinding.SettingsItemAppLogoBinding

/**
 * 设置页面的 app logo 视图
 */
class SettingsAppLogoHolder(
    parent: ViewGroup,
    private val onItemClick: ItemClick<Unit>
) : BaseSimpleHolder<Unit, SettingsItemAppLogoBinding>(
    parent.inflateBinding<SettingsItemAppLogoBinding>(R.layout.settings_item_app_logo).apply {
        /**
         * The listener is set once, at inflation, and is not passed to the base holder, so this is
         * the only click path for the logo row.
         */
        root.setOnClickListener {
            // The position is always reported as 0 and the payload is always Unit,
            // whichever row is bound.
            onItemClick.onClick(0, root.id, Unit)
        }
    }
)
