/*
 * Exposes CompositePlaySourceTemplate as the queue loader factory for every PlaySource, returning
 * that same instance on each read; onRegistered defers to the IQueueLoaderFactoryConfig default.
 */
package com.talrabex.biz.player.queue.load

import com.talrabex.music.common.arch.player.queue.CompositePlaySourceTemplate
import com.talrabex.player.api.queue.load.IQueueLoaderFactory
import com.talrabex.player.api.queue.load.IQueueLoaderFactoryConfig
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.servicecenter.BaseCompulsiveSinglePlayerConfigService

class QueueLoaderFactoryConfigService : BaseCompulsiveSinglePlayerConfigService(), IQueueLoaderFactoryConfig {
    override fun onRegistered() {
        super<IQueueLoaderFactoryConfig>.onRegistered()
    }


    override val queueLoaderFactory: IQueueLoaderFactory<PlaySource> get() = CompositePlaySourceTemplate

}
