/*
 * Service-center interface type for audio play end event logging, adding no members.
 */
package com.talrabex.player.impl.tea.performance.av.end

import com.talrabex.player.api.servicecenter.IBaseService

interface IAudioPlayEndEventLogger : IBaseService
