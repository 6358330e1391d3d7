/*
 * Inflates one preference row and, on each bind, registers its imp view with the adapter-wide
 * impression manager; clicks reach onItemClick through BaseSimpleHolder.
 */
package com.talrabex.music.car.home.scene.adapter

import android.view.ViewGroup
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeSceneItemPreferenceBinding

class HomeScenePreferenceHolder(
    parent: ViewGroup,
    private val impressionManager: CubeImpressionManager<UiScenePreference>,
    private val onItemShow: ItemShow<UiScenePreference>,
    onItemClick: ItemClick<UiScenePreference>
) : BaseSimpleHolder<UiScenePreference, HomeSceneItemPreferenceBinding>(
    parent.inflateBinding<HomeSceneItemPreferenceBinding>(
        R.layout.home_scene_item_preference
    ),
    onItemClick = onItemClick
) {

    override fun onUpdateView(b: HomeSceneItemPreferenceBinding, position: Int, data: UiScenePreference) {
        val imp = b.imp
        // The callback captures this bind's position, so onItemShow reports that position with the
        // item bindImpression passes back.
        impressionManager.bindImpression(imp, data) {
            this.onItemShow.onShow(position, it)
        }

    }
}
