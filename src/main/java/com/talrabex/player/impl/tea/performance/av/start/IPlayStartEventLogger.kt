/*
 * Player service that reports whether the current play-start event was already logged.
 */
package com.talrabex.player.impl.tea.performance.av.start

import com.talrabex.player.api.servicecenter.IBaseService

interface IPlayStartEventLogger : IBaseService {

    fun hasLogPlayStartEvent(): Boolean

}
