/*
 * Tracks whether the bound queue item is among the user's favorites, along with its favorite
 * count, and exposes both as LiveData for a player screen. It also sends favorite and unfavorite
 * requests and publishes their outcomes as events. bind stores the item, registers a collect-state
 * listener and a profile listener, then pushes the current state. The collect-state listener
 * refreshes only when a change batch contains the bound item's id, and onCleared removes both
 * listeners.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.biz.common.impl.collect.media.getMediaCollectService
import com.talrabex.music.biz.common.api.collect.media.collectPlayable
import com.talrabex.music.biz.common.api.collect.media.getCollectState
import com.talrabex.music.biz.common.api.collect.media.isCollect
import com.talrabex.music.biz.common.api.collect.media.unCollectPlayable
import com.talrabex.music.biz.common.api.collect.tea.CollectType
import com.talrabex.music.biz.common.api.sync.ISyncable
import com.talrabex.music.biz.common.api.sync.StateListener
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.common.idl.sync.CollectState
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable

class FavoriteStateViewModel : BaseViewModel() {
    /**
     * Starts at 0, so favoriteAmount shows "0" before any bind; the text is the count converted
     * with toString.
     */
    private val _favoriteAmount = MutableLiveData(0)
    /**
     * 收藏数量
     */
    val favoriteAmount = _favoriteAmount.map {it.toString()}
    private val _favoriteState = MutableLiveData<Boolean>()
    /**
     * 是否被收藏, false表示无收藏， true表示被收藏
     */
    val favoriteState: LiveData<Boolean> = _favoriteState
    /**
     * Holds the latest outcome as success flag, failure message and an int that the shown code
     * always sets to 0; a success carries an empty message.
     */
    private val _favoriteEvent = MutableLiveData<Triple<Boolean, String, Int>>()
    /**
     * 收藏或取消收藏事件的回调
     * 第一个字段表示是否成功，第二个为失败时的msg
     * 每个事件先以true、再以false发出，避免粘性事件被重复消费
     */
    val favoriteEvent: LiveData<Pair<Triple<Boolean, String, Int>, Boolean>> = MediatorLiveData<Pair<Triple<Boolean, String, Int>, Boolean>>().apply {
        // Each outcome is set twice, first paired with true and then with false. The value left
        // stored is therefore flagged false, so an observer that attaches later receives only that
        // copy and can skip it.
        addSource(_favoriteEvent) { v ->
            this.value = v to true
            this.value = v to false
        }
    }

    /**
     * Set only by bind; while null, favorite and unfavorite do nothing and the state resolves to
     * false and 0.
     */
    private var queueItem: IQueueItem? = null
    /**
     * Null until updateEventContext is called; requests then fall back to EventContext.create().
     */
    private var eventContext: EventContext? = null

    /**
     * 监听是否收藏是否产生变化
     */
    private val mCollectStateListener = object : StateListener<CollectState> {
        override fun onStatesChanged(statesList: List<Pair<ISyncable, CollectState>>) {
            val ids = statesList.map {
                it.first.getId()
            }

            // Read once into a local so the same item is both matched and refreshed within this
            // callback.
            val item = queueItem
            // Matches on queueItemId: a batch with ids [a, b] refreshes only when the bound item's
            // id is a or b.
            if (ids.contains(item?.queueItemId)) {
                updateQueueItemCollectState(item)
            }
        }
    }

    /**
     * 监听登录状态变化，状态变化时重新注册收藏状态监听
     */
    private val mProfileStateListener = object : IProfileStateListener {
        override fun onAuthStateChange(state: AuthorizeStatus) {
            // Re-adds the collect-state listener on every auth change, not only on login; it is
            // removed only in onCleared.
            getMediaCollectService()?.addListener(mCollectStateListener)
        }
    }

    /**
     * Uses postValue, so it can run off the main thread; a null item, a missing collect state or a
     * null count yields false and 0.
     */
    private fun updateQueueItemCollectState(queueItem: IQueueItem?) {
        _favoriteState.postValue(queueItem?.let { collectQueueItem ->
            if (collectQueueItem.isCollect()) {
                true
            } else {
                false
            }
        } ?: false)

        _favoriteAmount.postValue(queueItem?.let { collectQueueItem ->
            collectQueueItem.getCollectState()
        }?.collectCount ?: 0)
    }

    /**
     * 绑定queueItem
     */
    fun bind(queueItem: IQueueItem?) {
        // A repeated bind registers the same listener objects again without removing them first.
        this.queueItem = queueItem
        // 注册登录监听和歌曲收藏信息变更监听
        getMediaCollectService()?.addListener(mCollectStateListener)
        getProfileService()?.registerProfileListener(mProfileStateListener)

        updateQueueItemCollectState(queueItem)
    }

    /**
     * 取消收藏
     */
    fun cancelFavorite() {
        // If there is no item or asPlayable gives null, no request is sent and no event is posted.
        // favoriteState is not changed here; only bind or the collect-state listener refresh it.
        queueItem?.asPlayable()?.also { playable ->
            arrayListOf(playable).unCollectPlayable(
                pageEventContext = eventContext ?: EventContext.create(),
                collectType = CollectType.CLICK_HEART_FROM_PLAYER,
                onUnCollectSuccess = {
                    _favoriteEvent.postValue(Triple(true, "", 0))
                },
                onUnCollectFailed = {
                    _favoriteEvent.postValue(
                        Triple(
                            false,
                            CubeContext.getApplication().resources.getString(R.string.player_ui_cancel_favorite_failure),
                            0
                        )
                    )
                }
            )
        }
    }

    /**
     * 收藏
     */
    fun doFavorite() {
        // Same flow as cancelFavorite, differing only in the collect call and the failure string.
        queueItem?.asPlayable()?.also { playable ->
            arrayListOf(playable).collectPlayable(
                pageEventContext = eventContext ?: EventContext.create(),
                collectType = CollectType.CLICK_HEART_FROM_PLAYER,
                onCollectSuccess = {
                    _favoriteEvent.postValue(Triple(true, "", 0))
                },
                onCollectFailed = {
                    _favoriteEvent.postValue(
                        Triple(
                            false,
                            CubeContext.getApplication().resources.getString(R.string.player_ui_favorite_failure),
                            0
                        )
                    )
                })
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Mirrors the registration in bind, so the services stop holding this view model's
        // listeners once it is cleared.
        getMediaCollectService()?.removeListener(mCollectStateListener)
        getProfileService()?.unregisterProfileListener(mProfileStateListener)
    }

    /**
     * Affects only requests made after this call.
     */
    fun updateEventContext(eventContext: EventContext?) {
        this.eventContext = eventContext
    }
}
