/*
 * Player config service that exposes the default controller's focus settings and is looked up
 * through ServiceCenter by bid.
 */
package com.talrabex.player.api.mediaplayer.audiofocus

import com.talrabex.player.api.servicecenter.IPlayingPlayerConfigService

interface IDefaultAudioFocusControllerConfigService : IPlayingPlayerConfigService {

    val defaultAudioFocusControllerConfig: IAudioFocusConfig
}
