/*
 * Keeps the default queue adapter behaviour, except that when setting the origin queue's current
 * item fails, it deletes the disk-cached queue for that play source.
 */
package com.talrabex.biz.player.queue.adapter

import com.talrabex.biz.player.queue.cache.db.CachedQueueRepo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.player.api.queue.adapter.DefaultPlayableQueueAdapter
import com.talrabex.player.api.queue.souce.PlaySource

class OpenSdkDefaultPlayableQueueAdapter : DefaultPlayableQueueAdapter() {
    override fun onCurrentQueueItemSetFailedWhenSetOriginQueue(playSource: PlaySource) {
        UserLifecyclePluginStore.getPlugin(CachedQueueRepo::class.java)?.deleteDiskCachedQueue(playSource)?.subscribe()
    }

}
