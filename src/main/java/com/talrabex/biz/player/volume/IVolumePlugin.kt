/*
 * Marker service interface for the volume plugin; declares no members.
 */
package com.talrabex.biz.player.volume

import com.talrabex.player.api.servicecenter.IBaseService

interface IVolumePlugin : IBaseService
