/*
 * Adds a shortcut on a service token that looks up the super-resolution config service, returning
 * the nullable result of getService unchanged.
 */
package com.talrabex.player.api.mediaplayer.superresolution

import com.talrabex.player.api.servicecenter.IServiceToken

fun IServiceToken.getSuperResolutionConfigService(): ISuperResolutionConfigService? = getService(ISuperResolutionConfigService::class.java)
