/*
 * Callbacks a pager item receives when it gets new card data or moves to a different slot; both
 * default to doing nothing, so implementers override only what they need.
 */
package com.talrabex.music.car.player.ui.pager

import com.talrabex.music.car.player.ui.pager.card.ICardViewData

interface IPlayableViewPagerItemListener {

    fun onNewDataBind(data: ICardViewData) {

    }

    fun onPlayablePositionChanged(position: PlayablePosition?){

    }
}
