/*
 * A service that exposes the current performance context, which may be null.
 */
package com.talrabex.player.api.tea.queueitem.performance

import com.talrabex.player.api.servicecenter.IBaseService

interface IAVPerformanceEventContextDelegate : IBaseService {
    val eventContext: AVPerformanceEventContext?
}
