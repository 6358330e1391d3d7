/*
 * Looks up MediaCollectService through SyncServiceManager for outside callers.
 */
package com.talrabex.music.biz.common.impl.collect.media

import com.talrabex.music.biz.common.impl.sync.SyncServiceManager

fun getMediaCollectService() = SyncServiceManager.getSyncService(MediaCollectService::class.java)
