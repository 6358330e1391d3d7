/*
 * Marker service interface for the play-next-failed logger; it declares no members of its own.
 */
package com.talrabex.player.impl.tea.performance.av.failed.next

import com.talrabex.player.api.servicecenter.IBaseService

interface IAudioPlayNextFailedEventLogger: IBaseService {
}
