package com.talrabex.music.car.player.vm

import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.TriggerType

internal object PlayerCoreViewModelRetryLoad : Function1<IPlayerController, Unit> {
    override fun invoke(controller: IPlayerController) {
        // A retry only loads forward (NEXT) and is tagged as a load-state-view retry.
        controller.maybeLoadMorePlayableList(
            loadMoreModes = setOf(LoadMoreMode.NEXT),
            triggerType = TriggerType.LOAD_STATE_VIEW_RETRY
        )
    }

}
