/*
 * Routes each on-demand click case to a playback action and reports a PlayBySourceResult through
 * the BasePlayHandler callbacks. Clicks that target a new playable, or that target a new queue, go
 * through the inherited loadNewQueueAndChangePlaySource with a PlayReason matching the click.
 * Clicks inside the current queue act on the player controller directly and then call onSuccess
 * with the caller's context.
 */
package com.talrabex.player.impl.interaction

import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceContext
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceResult
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource

internal class PlayOnDemandHandler(
    playerController: IPlayerController,
    playSource: PlaySource,
    playBySourceType: PlayBySourceType,
    startQueueItem: IQueueItem?,
    listener: IPlayBySourceWithInteractionListener,
    interceptPlayWhenChangeSource: (() -> Boolean)?
) : BasePlayHandler(
    playerController,
    playSource,
    playBySourceType,
    startQueueItem,
    listener,
    interceptPlayWhenChangeSource
) {
    override val className: String get() {
        return "PlayOnDemandHandler"
    }

    override fun handleClickNewPlayableInCurrentQueue(context: PlayBySourceContext) {
        loadNewQueueAndChangePlaySource(true, PlayReason.ClickNewPlayableInCurrentQueue, context)
    }

    override fun handleClickNewPlayableInNewQueue(context: PlayBySourceContext) {
        loadNewQueueAndChangePlaySource(true, PlayReason.ClickNewPlayableInNewQueue, context)
    }

    override fun handleClickPlayBtnInCurrentQueue(context: PlayBySourceContext) {
        // PLAY_OR_PAUSE toggles playback and PLAY always plays. Any other type does not touch the
        // player and does not call onSuccess.
        when (mPlayBySourceType) {
            PlayBySourceType.PLAY_OR_PAUSE -> {
                var success = true
                if (mPlayerController.isPlaying()) {
                    mPlayerController.pause(PauseReason.PlayPagePlayIcon)
                    // A pause reports success = false, so the listener can tell a pause from a
                    // started play. For example, if the player is playing, the result is
                    // PlayBySourceResult(false, null, context).
                    success = false
                } else {
                    mPlayerController.play(PlayReason.ClickPlayButton)
                }
                onSuccess(PlayBySourceResult(success, null, context))
            }
            PlayBySourceType.PLAY -> {
                mPlayerController.play(PlayReason.ClickPlayButton)
                onSuccess(PlayBySourceResult(true, null, context))
            }
            else -> Unit
        }
    }

    override fun handleClickPlayBtnInNewQueue(context: PlayBySourceContext) {
        loadNewQueueAndChangePlaySource(true, PlayReason.ClickPlayButtonInNewQueue, context)
    }

    override fun handleClickPlayingPlayableInCurrentQueue(context: PlayBySourceContext) {
        if (mPlayerController == null) {
            return
        }
        // Play is only requested when the player is not already playing. The result is reported as
        // a success either way.
        if (mPlayerController?.isPlaying() == false) {
            mPlayerController?.play(PlayReason.ClickPlayingPlayableInCurrentQueue)
        }
        onSuccess(PlayBySourceResult(true, null, context))
    }

    override fun handleClickPlayingPlayableInNewQueue(context: PlayBySourceContext) {
        // Unlike the other load paths in this class, this one passes false as the first argument.
        loadNewQueueAndChangePlaySource(false, PlayReason.ClickPlayingPlayableInNewQueue, context)
    }
}
