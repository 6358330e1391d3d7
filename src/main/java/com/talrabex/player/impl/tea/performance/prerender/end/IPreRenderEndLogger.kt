/*
 * Declares a service that exposes the last playable whose prerender has ended, or null.
 */
package com.talrabex.player.impl.tea.performance.prerender.end

import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.servicecenter.IBaseService

interface IPreRenderEndLogger: IBaseService {

    /**
     * 曾经preRender结束的playable
     */
    fun getPreRenderEndPlayable():IPlayable?
}
