package com.talrabex.music.common.idl.player.queueitem

import com.talrabex.music.common.idl.entity.feed.NetFeedRelatedItem
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.PlaySessionState
import com.talrabex.player.api.queue.item.QueueItemDataSource
import com.talrabex.player.api.queue.item.RequestType
import com.talrabex.player.api.queue.souce.InvalidSource
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.PlayAction

/**
 * Holds the state every playable keeps besides its media: the play source, the request that
 * brought it, card context and play-session state. Items are stored as JSON in the cached queue,
 * so the play source, the data source, the predicate and the session state are transient.
 */
abstract class BasePlayable : IBasePlayable {

    @Transient
    protected var mPlaySource: PlaySource? = null

    override var playSource: PlaySource
        get() = mPlaySource ?: InvalidSource
        set(value) {
            mPlaySource = value
        }

    private var mPlayAction: PlayAction? = null

    override var playAction: PlayAction
        get() = mPlayAction ?: PlayAction.NONE
        set(value) {
            mPlayAction = value
        }

    override var requestId: String? = null

    override var requestType: RequestType? = null

    override var requestTime: Long? = null

    /**
     * Data sources are compared by instance, so the source is not stored with the item: a read
     * item takes the source its loader gives it.
     */
    @Transient
    private var mDataSource: QueueItemDataSource? = null

    override var dataSource: QueueItemDataSource
        get() = mDataSource ?: QueueItemDataSource.OTHER
        set(value) {
            mDataSource = value
        }

    override var isPlayed: Boolean? = null

    override var latestPlayedTime: Long? = null

    override var debug: Boolean = false

    override var feedRelatedItems: List<NetFeedRelatedItem>? = null

    private var mCardContext: Map<String, String>? = null

    override val cardContext: Map<String, String>
        get() = mCardContext ?: emptyMap()

    /**
     * Entries given later replace those of the same key.
     */
    override fun fillCardContext(cardContext: Map<String, String>) {
        mCardContext = this.cardContext + cardContext
    }

    @Transient
    private var mCacheThresholdPredicate: ((Float) -> Boolean)? = null

    /**
     * By default any cached part counts.
     */
    override var cacheThresholdPredicate: (Float) -> Boolean
        get() = mCacheThresholdPredicate ?: { it > 0f }
        set(value) {
            mCacheThresholdPredicate = value
        }

    @Transient
    private var mPlaySessionState: PlaySessionState? = null

    override val playSessionSate: PlaySessionState
        get() = mPlaySessionState ?: PlaySessionState().also { mPlaySessionState = it }

    override fun resetPlaySessionState() {
        mPlaySessionState = PlaySessionState()
    }

    override val queueType: String
        get() = playSource.getQueueType()

    /**
     * A copy plays from the same source with the same card context.
     */
    override fun copyFrom(other: IQueueItem) {
        super.copyFrom(other)
        if (other is BasePlayable) {
            mPlaySource = other.mPlaySource
            mCardContext = other.mCardContext
        }
    }
}
