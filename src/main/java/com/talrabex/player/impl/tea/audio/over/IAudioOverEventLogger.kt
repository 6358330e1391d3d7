/*
 * Marker service type under which the audio over logger is looked up.
 */
package com.talrabex.player.impl.tea.audio.over

import com.talrabex.player.api.servicecenter.IBaseService

interface IAudioOverEventLogger : IBaseService
