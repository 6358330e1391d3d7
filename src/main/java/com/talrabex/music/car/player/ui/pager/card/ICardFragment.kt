/*
 * Card fragment contract: it reports whether a given card is the one it shows, and its two
 * listener overrides only forward to the parent interface's default bodies.
 */
package com.talrabex.music.car.player.ui.pager.card

import com.talrabex.music.car.player.ui.pager.IPlayableViewPagerItemListener
import com.talrabex.music.car.player.ui.pager.PlayablePosition

interface ICardFragment : IPlayableViewPagerItemListener {

    fun isShowingCard(target: ICardViewData?): Boolean

    override fun onNewDataBind(data: ICardViewData) {
        super.onNewDataBind(data)
    }

    override fun onPlayablePositionChanged(position: PlayablePosition?) {
        super.onPlayablePositionChanged(position)
    }
}
