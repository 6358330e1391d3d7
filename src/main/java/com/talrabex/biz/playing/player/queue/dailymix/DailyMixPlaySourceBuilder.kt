/*
 * Starts from an existing DailyMixPlaySource and copies its four daily-mix fields into mutable
 * state. Callers overwrite them with chained setters, and build() makes a new source that also
 * takes event context, cache status, loaded queue, sub-type, name, provider and icon URL from
 * BasePlaySourceBuilder.
 */
package com.talrabex.biz.playing.player.queue.dailymix

import com.talrabex.music.common.idl.player.queue.BasePlaySourceBuilder
import com.talrabex.player.api.queue.souce.PlaySource

class DailyMixPlaySourceBuilder(playSource: DailyMixPlaySource) : BasePlaySourceBuilder(playSource) {
    private var mSceneModeId = playSource.sceneModeId
    private var mSubSceneName = playSource.subSceneName
    private var mPreferenceOrSceneModeSelectTimeStamp = playSource.preferenceOrSceneModeSelectTimeStamp
    /**
     * Holds seconds, matching the constructor's unit; every setter here accepts null to clear its
     * field.
     */
    private var mExpireDurationS= playSource.expireDurationS

    fun setSceneModeId(sceneModeId: Int?): DailyMixPlaySourceBuilder {
        this.mSceneModeId = sceneModeId
        return this
    }

    fun setSubSceneName(subSceneName: String?): DailyMixPlaySourceBuilder {
        this.mSubSceneName = subSceneName
        return this
    }

    fun setPreferenceOrSceneModeSelectTimeStamp(timeStamp: Long?): DailyMixPlaySourceBuilder {
        this.mPreferenceOrSceneModeSelectTimeStamp = timeStamp
        return this
    }

    fun setExpireDurationS(expireDurationS: Long?): DailyMixPlaySourceBuilder {
        this.mExpireDurationS = expireDurationS
        return this
    }

    /**
     * Arguments are positional in constructor order, so the eventContext slot always receives
     * mEventContext, even when it is null, and the TrackReco default never applies here.
     */
    override fun build(): PlaySource {
        return DailyMixPlaySource(
            mEventContext,
            mCachedQueueStatus,
            mLoadedQueue,
            mSubType,
            mName,
            mStartPlayableProvider,
            mQueueIconUrl,
            mSceneModeId,
            mSubSceneName,
            mPreferenceOrSceneModeSelectTimeStamp,
            mExpireDurationS
        )
    }
}
