/*
 * Binds one custom playlist row and keeps its playing indicator in step with the player. Each bind
 * converts the row's playlist into a PlaySource and stores it in currentPlaySource. Both the
 * LiveData observer registered once in init and onUpdateView read that field. A recycled holder
 * therefore follows whichever playlist it was last bound to. Impressions go through the adapter's
 * shared manager, which reports them with the position captured at bind time.
 */
package com.talrabex.music.car.home.me.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.home.me.ext.getPlaySourceIsPlayingLiveData
import com.talrabex.music.car.home.me.ext.toPlaySource
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeMeItemCustomPlaylistBinding
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.queue.souce.PlaySource
import kotlin.properties.Delegates

class HomeMeCustomPlaylistHolder(
    private val fragment: Fragment,
    private val impressionManager: CubeImpressionManager<UiCustomPlaylist>,
    parent: ViewGroup,
    private val onItemShow: ItemShow<UiCustomPlaylist>,
    onItemClick: ItemClick<UiCustomPlaylist>,
) : BaseSimpleHolder<UiCustomPlaylist, HomeMeItemCustomPlaylistBinding>(
    parent.inflateBinding(R.layout.home_me_item_custom_playlist),
    onItemClick = onItemClick
) {

  /**
   * Taken from the fragment's ViewModel store, so every holder in the fragment reads the same
   * player state.
   */
  private val vmPlayer by fragment.viewModels<PlayerCoreViewModel>()

  /**
   * Null when the bound item has no playlist. The delegate only logs each assignment.
   */
  private var currentPlaySource: PlaySource? by Delegates.observable<PlaySource?>(null) { _, _, newValue ->
    CubeLogger.d(
      "HomeMeStableEntranceHolder",
      "update currentPlaySource, id: ${newValue?.rawId}"
    )
  }

  /**
   * Observes for the fragment view's lifetime. The lambda reads currentPlaySource each time it runs, so
   * a rebound holder follows its new playlist without observing again.
   */
  init {
    vmPlayer.getPlaySourceIsPlayingLiveData {
      // With nothing bound yet, the lambda yields an empty id.
      currentPlaySource?.rawId.orEmpty()
    }.observe(fragment.viewLifecycleOwner) {
      binding.setIsPlaySourcePlaying(it)
      // Applies the new flag immediately rather than on the next frame, so the row updates as the
      // LiveData fires.
      binding.executePendingBindings()
    }
  }

  override fun onBindData(position: Int, data: UiCustomPlaylist) {
    // Assigned before the base bind, so any code reading currentPlaySource during that bind
    // already sees this item.
    currentPlaySource = data.playlist?.toPlaySource(fragment.findEventContext())
    super.onBindData(position, data)
    impressionManager.bindImpression(binding.imp, data) {
      onItemShow.onShow(position, it)
    }
  }

  /**
   * Sets the play button state at bind time from the player's current values.
   */
  override fun onUpdateView(
      binding: HomeMeItemCustomPlaylistBinding,
      position: Int,
      data: UiCustomPlaylist
  ) {
    binding.btnCustomPlaylistPlayPause.updateIsPlaying(vmPlayer.isPlaying.value ?: false &&
        vmPlayer.currentPlaySource.value?.rawId?.equals(currentPlaySource?.rawId, ignoreCase = false) == true)
  }
}
