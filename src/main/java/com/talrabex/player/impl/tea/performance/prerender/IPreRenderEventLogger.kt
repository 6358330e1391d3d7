/*
 * Marker service type, with no members, for the prerender event logging entry point.
 */
package com.talrabex.player.impl.tea.performance.prerender

import com.talrabex.player.api.servicecenter.IBaseService

interface IPreRenderEventLogger : IBaseService {
}
