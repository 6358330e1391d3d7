/*
 * Config service whose single method returns MdlMultiDirConfigData as a non-null value.
 */
package com.talrabex.player.api.mediaplayer.config

import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService
import com.talrabex.player.api.ttmediaplayer.MdlMultiDirConfigData

interface IPlayerMultiDirConfigService : ISinglePlayerConfigService {

    fun getMdlMultiDirConfigData(): MdlMultiDirConfigData
}
