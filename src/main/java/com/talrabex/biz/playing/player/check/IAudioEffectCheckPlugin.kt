/*
 * Declares a service that exposes one enabled flag, which can be read and set.
 */
package com.talrabex.biz.playing.player.check

import com.talrabex.player.api.servicecenter.IBaseService

interface IAudioEffectCheckPlugin : IBaseService {

    var isEnabled: Boolean

}
