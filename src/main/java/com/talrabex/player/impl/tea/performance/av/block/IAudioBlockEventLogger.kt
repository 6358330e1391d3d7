/*
 * Service-center type under which the audio block event logger is registered.
 */
package com.talrabex.player.impl.tea.performance.av.block

import com.talrabex.player.api.servicecenter.IBaseService

interface IAudioBlockEventLogger : IBaseService
