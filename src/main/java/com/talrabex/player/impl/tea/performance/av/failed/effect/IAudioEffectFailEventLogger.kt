/*
 * Exposes the audio effect failure logger as a base service type.
 */
package com.talrabex.player.impl.tea.performance.av.failed.effect

import com.talrabex.player.api.servicecenter.IBaseService

interface IAudioEffectFailEventLogger : IBaseService
