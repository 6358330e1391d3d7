/*
 * Checks whether the wrapper's pre-rendered player still fits the next playable and play mode. If
 * it does not, it destroys that player and calls tryPreRender with a VisibilityChange trigger.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.playmode.orDefault
import com.talrabex.player.api.playmode.playModeService
import com.talrabex.player.api.prerender.PreRenderDiscardReason
import com.talrabex.player.api.prerender.PreRenderTrigger

internal class LifecycleStateChangedAction(
    private val wrapper: MediaPlayerWrapper
) : () -> Unit {
    override fun invoke() {
        with(wrapper) {
            // The play mode comes from the target playable as it stands before the branch below
            // may replace it.
            val playMode = playModeService?.getPlayModeType(mTargetPreRenderPlayable).orDefault()
            val prePlayer = mMediaPlayerProvider?.getPreRenderMediaPlayer()
            // The next playable from getNextPlayable takes priority, and the current target is the
            // fallback.
            val playable = (getNextPlayable.invoke() ?: mTargetPreRenderPlayable)
            // bid is a non-null String, so a missing pre-render player also returns here;
            // prePlayer is non-null below.
            if (prePlayer?.bid != bid) {
                // 如果是别的bid的player，不受生命周期影响
                return
            }
            val reason = when {
                // A changed playable is checked before the play mode, and the target is updated so
                // the retry below uses the new playable.
                playable != null && prePlayer!!.getPlayable() != playable -> {
                    mTargetPreRenderPlayable = playable
                    PreRenderDiscardReason.NextPlayableChanged
                }

                // This is reached only when the playable matches or both are null.
                prePlayer!!.getCandidatePlayeModeType() != playMode -> PreRenderDiscardReason.NextPlayerinfoChanged

                else -> null
            }
            // A null reason keeps the player. Otherwise destroy runs before tryPreRender, so the
            // retry starts without the discarded player.
            reason?.let {
                mMediaPlayerProvider?.destroyPreRenderMediaPlayer(it)
                tryPreRender(PreRenderTrigger.VisibilityChange)
            }
        }
    }
}
