/*
 * Declares a service-center interface adding no members beyond IBaseService.
 */
package com.talrabex.biz.player.shark

import com.talrabex.player.api.servicecenter.IBaseService

interface ISharkPlugin : IBaseService
