/*
 * Supplies the custom playlist rows of the home "me" page, creating each view holder with the
 * hosting fragment, the show and click callbacks and one impression manager. Every holder of an
 * adapter instance shares that manager.
 */
package com.talrabex.music.car.home.me.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow

class HomeMeCustomPlaylistAdapter(
    private val fragment: Fragment,
    private val onItemShow: ItemShow<UiCustomPlaylist>,
    private val onItemClick: ItemClick<UiCustomPlaylist>,
) : BaseSimpleAdapter<UiCustomPlaylist, HomeMeCustomPlaylistHolder>(object : DiffUtil.ItemCallback<UiCustomPlaylist>() {
  /**
   * Always returning false makes the diff report every matched item as changed, so each new list
   * submission rebinds every row and refreshes its play state.
   */
  override fun areContentsTheSame(oldItem: UiCustomPlaylist, newItem: UiCustomPlaylist): Boolean = false

  override fun areItemsTheSame(oldItem: UiCustomPlaylist, newItem: UiCustomPlaylist): Boolean = oldItem == newItem
}) {

  companion object {
    const val TAG = "HomeMeCustomPlaylistAdapter"
  }

  // Created on the first holder creation and then reused by every later holder.
  private val impressionManager by lazy {
    CubeImpressionManager<UiCustomPlaylist>()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMeCustomPlaylistHolder {
    return HomeMeCustomPlaylistHolder(
      fragment, impressionManager, parent, onItemShow, onItemClick
    )
  }
}
