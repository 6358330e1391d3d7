/*
 * Memberless service type under which RecentPlayPlugin is bound.
 */
package com.talrabex.biz.profile.player.recentplay

import com.talrabex.player.api.servicecenter.IBaseService

interface IRecentPlayPlugin : IBaseService
