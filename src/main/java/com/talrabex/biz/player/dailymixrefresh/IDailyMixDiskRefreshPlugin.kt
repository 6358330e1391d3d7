/*
 * Service interface extending IBaseService, implemented by DailyMixDiskRefreshPlugin.
 */
package com.talrabex.biz.player.dailymixrefresh

import com.talrabex.player.api.servicecenter.IBaseService

interface IDailyMixDiskRefreshPlugin: IBaseService
