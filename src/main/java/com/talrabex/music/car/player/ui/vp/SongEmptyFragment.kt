/*
 * Placeholder page that FeedAdapter shows for a null queue item; it adds nothing and builds its
 * view exactly as BaseFragment does.
 */
package com.talrabex.music.car.player.ui.vp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrabex.music.car.common.ui.BaseFragment

class SongEmptyFragment : BaseFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return super.onCreateView(inflater, container, savedInstanceState)
  }
}
