/*
 * Marker service interface for the daily mix cache KV plugin, with no members.
 */
package com.talrabex.biz.player.queue.cache.dailymix

import com.talrabex.player.api.servicecenter.IBaseService

interface IDailyMixCacheKvPlugin : IBaseService
