/*
 * Toggles whether a track is collected from a coroutine. It builds a playable, chooses collect or
 * uncollect based on the current state, and suspends until a callback answers. It then resumes
 * with a pair: the first value shows which callback ran, and the second is the collected state
 * read again at that moment.
 */
package com.talrabex.music.car.search.common

import com.talrabex.music.biz.common.api.collect.media.collectPlayable
import com.talrabex.music.biz.common.api.collect.media.getCollectState
import com.talrabex.music.biz.common.api.collect.media.unCollectPlayable
import com.talrabex.music.biz.common.api.collect.tea.CollectType
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.tea.EventContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Ugc Helper
 */
object UgcHelper {
    /**
     * like or not
     */
    suspend fun performLikeOrNot(
        track: NetTrack?,
        eventContext: EventContext? = null
    ): Pair<Boolean, Boolean> {
        // This bridges the callback API to a suspend call, so each path must resume exactly once,
        // because a second resume throws IllegalStateException.
        return suspendCancellableCoroutine { continuation ->
            val target = track?.toPlayable(eventContext)
            // A null track, or a track that converts to no playable, returns (false, false)
            // without calling the collect API.
            if (target == null) {
                continuation.resume(Pair(false, false))
                return@suspendCancellableCoroutine
            }
            target.let { playable ->
                if (playable.getCollectState()?.isCollected ?: false) {
                    listOf(playable).unCollectPlayable(
                        eventContext ?: EventContext.CREATOR.create(),
                        CollectType.TRACK_LIST_CLICK,
                        {
                            // The second value is read after the call instead of being assumed, so
                            // it reports whatever getCollectState holds when the callback runs.
                            continuation.resume(Pair(true, playable.getCollectState()?.isCollected ?: false))
                        }, {
                            continuation.resume(Pair(false, playable.getCollectState()?.isCollected ?: false))
                        })
                } else {
                    // This mirrors the uncollect branch: the first callback gives true and the
                    // second gives false.
                    listOf(playable).collectPlayable(
                        eventContext ?: EventContext.CREATOR.create(),
                        CollectType.TRACK_LIST_CLICK,
                        {
                            continuation.resume(Pair(true, playable.getCollectState()?.isCollected ?: false))
                        }, {
                            continuation.resume(Pair(false, playable.getCollectState()?.isCollected ?: false))
                        })
                }
            }
        }
    }
}
