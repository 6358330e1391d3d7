/*
 * Marker interface that adds no members beyond those of IBaseService.
 */
package com.talrabex.biz.player.network

import com.talrabex.player.api.servicecenter.IBaseService

interface INetworkPlugin : IBaseService
