/*
 * Marker interface that adds no members beyond IBaseService.
 */
package com.talrabex.biz.player.check

import com.talrabex.player.api.servicecenter.IBaseService

interface ICheckPlugin : IBaseService
