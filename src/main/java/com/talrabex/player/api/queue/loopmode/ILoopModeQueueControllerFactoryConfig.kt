/*
 * Finds the loop-mode controller factory for a bid through the ServiceCenter. The top-level helper
 * returns null when no config service is registered for that bid.
 */
package com.talrabex.player.api.queue.loopmode

import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService
import com.talrabex.player.servicecenter.impl.ServiceCenter

interface ILoopModeQueueControllerFactoryConfig : ISinglePlayerConfigService {
    val loopModeQueueControllerFactory: ILoopModeQueueItemControllerFactory
}

fun getLoopModeQueueControllerFactory(bid: String): ILoopModeQueueItemControllerFactory? {
    val playableListLoopManagerFactoryConfig = ServiceCenter.get(
        bid,
        ILoopModeQueueControllerFactoryConfig::class.java
    )
    return playableListLoopManagerFactoryConfig?.loopModeQueueControllerFactory
}
