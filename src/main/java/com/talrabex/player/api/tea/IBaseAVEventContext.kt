/*
 * Event context contract: a request id, a validity flag, and filling from a PlaySource.
 */
package com.talrabex.player.api.tea

import com.talrabex.player.api.queue.souce.PlaySource

interface IBaseAVEventContext {

    val requestId: String

    fun fillQueueTypeEventContext(playSource: PlaySource)

    val isEventContextValid: Boolean

}
