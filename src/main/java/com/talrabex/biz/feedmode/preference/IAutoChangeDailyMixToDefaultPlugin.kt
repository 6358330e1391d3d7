/*
 * Marker service interface for the auto-reset plugin, adding nothing to IBaseService.
 */
package com.talrabex.biz.feedmode.preference

import com.talrabex.player.api.servicecenter.IBaseService

interface IAutoChangeDailyMixToDefaultPlugin : IBaseService
