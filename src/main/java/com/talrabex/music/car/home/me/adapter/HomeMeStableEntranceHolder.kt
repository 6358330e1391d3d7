/*
 * Binds one stable entrance row and shows whether that row's play source is the one playing now. A
 * bind stores the item's play source, draws the icon, tint, label and content description, and
 * registers the row for impression reporting. Playing state reaches the row in two ways:
 * onUpdateView reads the player view model once per bind, and a LiveData observed from init pushes
 * later changes into the binding.
 */
package com.talrabex.music.car.home.me.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.home.me.ext.getPlaySourceIsPlayingLiveData
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeMeItemStableEntranceBinding
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.queue.souce.PlaySource

import kotlin.properties.Delegates

class HomeMeStableEntranceHolder(
    private val fragment: Fragment,
    private val impressionManager: CubeImpressionManager<UiStableEntrance>,
    parent: ViewGroup,
    private val onItemShow: ItemShow<UiStableEntrance>,
    onItemClick: ItemClick<UiStableEntrance>
) : BaseSimpleHolder<UiStableEntrance, HomeMeItemStableEntranceBinding>(parent.inflateBinding(R.layout.home_me_item_stable_entrance), onItemClick = onItemClick) {

    /**
     * Scoped to the fragment, so all holders of that fragment share one player view model.
     */
    private val vmPlayer: PlayerCoreViewModel by fragment.viewModels()

    private var currentPlaySource: PlaySource? by Delegates.observable(null) { _, _, newValue ->
        CubeLogger.d(
            "HomeMeStableEntranceHolder", "update currentPlaySource, id: ${newValue?.rawId}"
        )
    }

    /**
     * Registered once per holder and tied to the fragment's view lifecycle. The lambda reads
     * currentPlaySource on each call, so a recycled holder follows its newly bound item without
     * observing again.
     */
    init {
        vmPlayer.let {vm ->
            vm.getPlaySourceIsPlayingLiveData { currentPlaySource?.rawId.orEmpty() }.observe(fragment.viewLifecycleOwner) { isPlaying ->
                binding.isPlaySourcePlaying = isPlaying
                // Applies the new flag at once instead of waiting for the next frame.
                binding.executePendingBindings()
            }
        }
    }

    override fun onBindData(position: Int, item: UiStableEntrance) {
        // Set before the base bind so any view update it triggers compares against this item's
        // source rather than the previous item's.
        currentPlaySource = item.playSource
        super.onBindData(position, item)
        // The callback reports the position captured at this bind.
        impressionManager.bindImpression(binding.imp, item) {
            onItemShow.onShow(position, it)
        }
    }

    override fun onUpdateView(binding: HomeMeItemStableEntranceBinding, position: Int, item: UiStableEntrance) {
        ImageViewCompat.setImageTintList(
            binding.ivStableEntranceBg,
            ColorStateList.valueOf(item.getBgColor(binding.root.context))
        )
        binding.ivStableEntranceFg.setImageResource(item.fgRes)
        binding.tvStableEntranceName.setText(item.entranceNameRes)
        binding.clStableEntranceContainer.contentDescription = fragment.resources.getString(item.entranceNameRes)
        // True only when the player is playing and its current source has the same rawId, compared
        // case-sensitively; for example, ids "a" and "a" give true while playing, but "a" and "A",
        // or a null rawId on either side, give false.
        binding.btnStableEntrancePlayPause.updateIsPlaying(
            vmPlayer.isPlaying.value == true && vmPlayer.currentPlaySource.value?.rawId?.equals(currentPlaySource?.rawId, ignoreCase = false) == true
        )
    }
}
