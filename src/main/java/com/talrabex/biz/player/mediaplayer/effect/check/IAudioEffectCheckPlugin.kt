/*
 * A service type that adds no members of its own to IBaseService.
 */
package com.talrabex.biz.player.mediaplayer.effect.check

import com.talrabex.player.api.servicecenter.IBaseService

interface IAudioEffectCheckPlugin : IBaseService
