/*
 * Extends the pager item callbacks with resource-load outcomes, which default to doing nothing,
 * and with onBindViewData, which every implementer must provide.
 */
package com.talrabex.music.car.player.ui.pager

import com.talrabex.player.api.queue.item.IPlayable

interface IPlayableViewListener : IPlayableViewPagerItemListener {

    // 资源加载完成
    fun onPlayableLoadComplete(playable: IPlayable) {

    }

    // 资源加载失败
    fun onPlayableLoadFailed(playable: IPlayable, error: Throwable) {

    }

    fun onBindViewData(playable: IPlayable)
}
