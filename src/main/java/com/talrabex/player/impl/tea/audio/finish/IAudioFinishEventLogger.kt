/*
 * Marker service type under which the audio finish logger is looked up.
 */
package com.talrabex.player.impl.tea.audio.finish

import com.talrabex.player.api.servicecenter.IBaseService

interface IAudioFinishEventLogger : IBaseService
