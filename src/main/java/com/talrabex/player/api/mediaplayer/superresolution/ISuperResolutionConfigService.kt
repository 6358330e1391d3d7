/*
 * Declares a service that exposes the current super-resolution configuration value.
 */
package com.talrabex.player.api.mediaplayer.superresolution

import com.talrabex.player.api.servicecenter.IBaseService

interface ISuperResolutionConfigService: IBaseService {
    val superResolutionConfig: SuperResolutionConfig
}
