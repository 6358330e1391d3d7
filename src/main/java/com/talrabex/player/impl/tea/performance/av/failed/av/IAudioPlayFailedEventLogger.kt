/*
 * Marks a service interface for the audio play-failure event logger.
 */
package com.talrabex.player.impl.tea.performance.av.failed.av

import com.talrabex.player.api.servicecenter.IBaseService

interface IAudioPlayFailedEventLogger: IBaseService {
}
