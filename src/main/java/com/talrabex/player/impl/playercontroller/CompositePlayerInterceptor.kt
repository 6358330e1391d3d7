/*
 * Combines several player interceptors into one and asks them in insertion order. Hooks that
 * return a result stop at the first member whose result is intercepted and return that result; if
 * no member intercepts, they return a not-intercepted result built from false. Boolean hooks
 * return true as soon as any member returns true. Members are managed through addInterceptor,
 * removeInterceptor and clear, and an empty composite never intercepts.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.mediaplayer.InterceptContext
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.toInterceptResult
import com.talrabex.player.api.playercontroller.IPlayerInterceptor
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.AutoChangeToNextInterceptResult
import com.talrabex.player.api.queue.toAutoChangeToNextInterceptResult
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource
import java.util.concurrent.CopyOnWriteArrayList

class CompositePlayerInterceptor : IPlayerInterceptor {
    /**
     * As a copy-on-write list, each dispatch loops over a snapshot. A member may therefore add or
     * remove interceptors during a callback without disturbing the running loop; the change takes
     * effect from the next dispatch.
     */
    private val mInterceptors = CopyOnWriteArrayList<IPlayerInterceptor>()

    /**
     * takeIf turns a non-intercepting result into null so that firstNotNullOfOrNull moves on to
     * the next member. Members after the first intercepting one are not called at all. For
     * example, with members A (not intercepted) and B (intercepted), the result is B's result.
     */
    override fun onInterceptAutoChangeToNextPlayable(playable: IPlayable): AutoChangeToNextInterceptResult = mInterceptors.firstNotNullOfOrNull {
        it.onInterceptAutoChangeToNextPlayable(playable).takeIf { result -> result.isIntercepted }
    } ?: false.toAutoChangeToNextInterceptResult(false, null)

    override fun onInterceptChangePlaySource(source: PlaySource): InterceptResult = mInterceptors.firstNotNullOfOrNull {
        it.onInterceptChangePlaySource(source).takeIf { result -> result.isIntercepted }
    } ?: false.toInterceptResult()

    override fun onInterceptPlayAndPause(
        willPlayOrPause: Boolean,
        playable: IPlayable,
        isPlay: Boolean,
        context: InterceptContext
    ): InterceptResult = mInterceptors.firstNotNullOfOrNull {
        it.onInterceptPlayAndPause(willPlayOrPause, playable, isPlay, context).takeIf { result -> result.isIntercepted }
    } ?: false.toInterceptResult()

    override fun onInterceptPrerender(): InterceptResult = mInterceptors.firstNotNullOfOrNull {
        it.onInterceptPrerender().takeIf { result -> result.isIntercepted }
    } ?: false.toInterceptResult()

    override fun onInterceptSetAudioEffect(playable: IPlayable?, effect: EffectConfigData?): InterceptResult = mInterceptors.firstNotNullOfOrNull {
        it.onInterceptSetAudioEffect(playable, effect).takeIf { result -> result.isIntercepted }
    } ?: false.toInterceptResult()

    /**
     * any also short-circuits, so later members are skipped once one of them returns true.
     */
    override fun onInterceptSetQueue(queue: Collection<IQueueItem>, source: PlaySource): Boolean = mInterceptors.any {
        it.onInterceptSetQueue(queue, source)
    }

    override fun onInterceptSetUserSelectedQuality(playable: IPlayable?, userSelectedQuality: UserSelectedQuality): InterceptResult = mInterceptors.firstNotNullOfOrNull {
        it.onInterceptSetUserSelectedQuality(playable, userSelectedQuality).takeIf { result -> result.isIntercepted }
    } ?: false.toInterceptResult()

    override fun onInterceptSkipNext(): Boolean = mInterceptors.any { it.onInterceptSkipNext() }

    override fun onInterceptSkipPrevious(): Boolean = mInterceptors.any { it.onInterceptSkipPrevious() }


    /**
     * Duplicates are detected with equals and ignored, so each interceptor is asked at most once
     * per dispatch.
     */
    fun addInterceptor(interceptor: IPlayerInterceptor) {
        if (!mInterceptors.contains(interceptor))
            mInterceptors.add(interceptor)

    }

    /**
     * Removing an interceptor that is not present leaves the list unchanged.
     */
    fun removeInterceptor(interceptor: IPlayerInterceptor) {
        mInterceptors.remove(interceptor)
    }

    fun clear() {
        mInterceptors.clear()
    }

    /**
     * The item is skipped if any single member asks for it to be skipped.
     */
    override fun shouldSkipQueueItem(queueItem: IQueueItem): Boolean = mInterceptors.any { it.shouldSkipQueueItem(queueItem) }
}
