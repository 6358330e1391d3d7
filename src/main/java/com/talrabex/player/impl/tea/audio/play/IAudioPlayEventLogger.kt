/*
 * Service type for the audio play logger, found through the service lookup by the finish logger.
 */
package com.talrabex.player.impl.tea.audio.play

import com.talrabex.player.impl.tea.base.play.IPlayEventLogger

interface IAudioPlayEventLogger : IPlayEventLogger
