/*
 * Supplies the loader params used when building queue loaders. Each read of queueLoadParams
 * creates new LunaQueueLoaderParams holding two lazy providers, for recommend-queue played media
 * and for real-group info; plugins are looked up only when a provider runs.
 */
package com.talrabex.biz.player.queue.load

import com.talrabex.biz.player.queue.recdeduplicate.IRecommendDeduplicatePlugin
import com.talrabex.biz.player.queue.recrealgroups.IRecommendRealGroupsPlugin
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.player.api.queue.load.IQueueLoadParamsConfig
import com.talrabex.player.api.queue.load.IQueueLoaderParams
import com.talrabex.player.api.servicecenter.BaseSinglePlayerConfigService

import io.reactivex.Observable

class QueueLoadParamsConfigService : BaseSinglePlayerConfigService(), IQueueLoadParamsConfig {
    override fun onRegistered() {
        // Calls the IQueueLoadParamsConfig default explicitly, as Kotlin requires when several
        // supertypes implement onRegistered.
        super<IQueueLoadParamsConfig>.onRegistered()
    }


    override val queueLoadParams: IQueueLoaderParams
        get() {
            // Each provider looks up its plugin only when invoked. If the plugin is absent, the
            // provider gives an empty list instead of failing.
            val recommendQueueProvider = {
                val service = getService(IRecommendDeduplicatePlugin::class.java)
                service?.loadRecommendQueuePlayedMediaList() ?: Observable.just(emptyList())
            }
            val recommendRealGroupsProvider = {
                var service = getService(IRecommendRealGroupsPlugin::class.java)
                service?.recommendQueueRealGroupsInfo() ?: Observable.just(emptyList())
            }
            return LunaQueueLoaderParams(recommendQueueProvider, recommendRealGroupsProvider)
        }


}
