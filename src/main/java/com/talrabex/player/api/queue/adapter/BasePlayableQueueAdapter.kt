/*
 * Gives adapters a helper mapping a Boolean outcome to a BasePlayerError: true gives the error
 * built from 1000000, and false gives the data source's empty-queue error.
 */
package com.talrabex.player.api.queue.adapter

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.queue.load.PlayerDataSource

abstract class BasePlayableQueueAdapter : IPlayableQueueAdapter {

    protected fun Boolean.toOKOrEmpty(dataSource: PlayerDataSource): BasePlayerError = if (this) {
        1000000.toPlayerError()
    } else {
        dataSource.toEmptyQueueError()
    }
}
