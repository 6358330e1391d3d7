/*
 * Contract for setting up the queue from the player controllers keyed by PlayerType, a player
 * thread executor and the initial player-type data; init reports its outcome asynchronously as an
 * RxJava Observable of QueueInitResult, and onDestroy is its teardown counterpart.
 */
package com.talrabex.player.api.queue

import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.impl.config.InitPlayerTypeData
import io.reactivex.Observable

interface IQueueInitializer {
    fun init(
        initPlayerController: Map<PlayerType, IPlayerController>,
        playerThreadExecutor: IPlayerThreadExecutor,
        initPlayerTypeData: InitPlayerTypeData
    ): Observable<QueueInitResult>
    fun onDestroy()
}
