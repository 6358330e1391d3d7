/*
 * Feeds queue items to a ViewPager2 as child fragments: a SongFragment carrying the item's
 * queueItemId for each non-null item, and a SongEmptyFragment for each null one. updateData
 * replaces the whole list and refreshes every page.
 */
package com.talrabex.music.car.player.ui.vp

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.queue.item.IQueueItem

class FeedAdapter(f: Fragment, lifecycle: Lifecycle) :
  FragmentStateAdapter(f.childFragmentManager, lifecycle) {
  companion object {
    const val TAG = "FeedAdapter"
  }

  private val data = mutableListOf<IQueueItem?>()

  /**
   * This must agree with getItemId. Ids are queueItemId hash codes, and null items get a
   * position-based id outside the Int range.
   */
  override fun containsItem(itemId: Long) = data.indices.any { itemIdAt(it) == itemId }

  /**
   * Example: if the item at position 2 is null, its id is 2147483647 + 1 + 2 = 2147483650, which
   * no Int hash code can equal.
   */
  private fun itemIdAt(position: Int): Long =
    data[position]?.queueItemId?.hashCode()?.toLong() ?: (Int.MAX_VALUE.toLong() + 1 + position)

  override fun createFragment(position: Int): Fragment {
    val currentData = data[position]
    CubeLogger.d(TAG, "createFragment position: $position currentData:${currentData?.getTitle()}" + " result:" + this)
    return if (currentData != null) {
      SongFragment().apply {
        arguments = Bundle().apply { putString("queueItemId", currentData.queueItemId) }
      }
    } else {
      SongEmptyFragment()
    }
  }

  override fun getItemCount(): Int {
    return data.size
  }

  override fun getItemId(position: Int): Long {
    return itemIdAt(position)
  }

  var isIgnorePageSelected = false
      private set
  @SuppressLint("NotifyDataSetChanged")
  fun updateData(list: List<IQueueItem?>?) {
    CubeLogger.d(TAG, "updateData")
    data.clear()
    if (list != null) {
      data.addAll(list)
    }
    // True only while notifyDataSetChanged runs, so page-selected handlers called during the
    // refresh can tell it apart from a real selection.
    isIgnorePageSelected = true
    notifyDataSetChanged()
    isIgnorePageSelected = false
    CubeLogger.d(TAG, "updateData end")
  }
}
