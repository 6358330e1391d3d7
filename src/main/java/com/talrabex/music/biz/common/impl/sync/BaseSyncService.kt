/*
 * Keeps a per-id cache of local state, pushes changes to a server through the subclass's
 * syncStateToServer, and tells registered listeners when states change. Every setter ends in
 * setStates. With syncing off, it only writes the cache. Otherwise, the constructor's
 * NotifyStrategy picks one of two paths. FAKE writes and notifies first, then syncs and restores
 * the old states on failure. STRICT syncs first, then writes and notifies what onResult derives.
 * Callers pass the previous states as the rollback list, and a SyncCallback may veto the rollback.
 */
package com.talrabex.music.biz.common.impl.sync

import com.talrabex.music.biz.common.api.sync.ISyncable
import com.talrabex.music.biz.common.api.sync.StateListener
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.player.api.util.CompositeDisposableSafe
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 基类
 *
 * [State] 本地数据类型
 * [Response] 远程数据类型
 * [notifyStrategy] 通知策略
 * [autoKeepListener] 是否自动保留listener
 */
abstract class BaseSyncService<State, Response>(
    private val notifyStrategy: NotifyStrategy = NotifyStrategy.FAKE,
    val autoKeepListener: Boolean = true
) {
    companion object {
        private const val TAG = "SyncService"
    }

    /**
     * An id counts as set once it has a key here; handleSetStateLocally and setIfEmpty decide by
     * key presence.
     */
    private val mLocalState = ConcurrentHashMap<String, State>() // 本地状态缓存

    /**
     * A copy-on-write list, so notifyStateChange iterates a snapshot and listeners may add or
     * remove themselves during a notification.
     */
    private val mListeners = CopyOnWriteArrayList<StateListener<State>>() // 记录订阅者

    /**
     * Holds the subscriptions made in handleFakeStrategy, which release() clears.
     */
    private val mCompositeDisposable = CompositeDisposableSafe()

    private val mLogger = HostLogger("BaseSyncService", "BaseSyncService")

    /**
     * 先保存并通知本地状态，再同步到服务端，失败时回退到旧状态
     */
    private fun handleFakeStrategy(
        list: List<Pair<ISyncable, State>>?,
        newStates: List<Pair<ISyncable, State>>,
        callback: SyncCallback?,
    ) {
        // The cache is written before listeners run, so a listener calling getState already sees
        // the new values.
        newStates.forEach {
            saveState(it.first, it.second)
        }
        notifyStateChange(newStates)
        mCompositeDisposable.add(syncStateToServer(newStates).subscribe({
            mLogger.d { "syncStateToServer() success" }
            onSyncSuccess(it, newStates)
            callback?.onSuccess(newStates.map { pair -> pair.first })
        }, {
            mLogger.e(it) { "syncStateToServer() failed" }
            // Rollback happens unless a callback exists and vetoes it; with no callback, every
            // failure rolls back.
            val skipRollback = callback != null && !callback.isRollbackOldStateWhenFail(it)
            // A null old list, as from setState without an old value, means nothing is restored
            // and nothing is notified.
            if (!skipRollback && list != null) {
                list.forEach { pair ->
                    saveState(pair.first, pair.second)
                }
                notifyStateChange(list) // 通知sync失败，需要回退到原来的状态
            }
            callback?.onFailed(it)
        }))
    }

    /**
     * 先同步到服务端，成功后保存本地状态，并通知 onResult 得出的结果
     */
    private fun handleStrictStrategy(
        list: List<Pair<ISyncable, State>>?,
        newStates: List<Pair<ISyncable, State>>,
        callback: SyncCallback?,
    ) {
       // Nothing is cached or notified until the server answers, so getState returns the old
       // values meanwhile.
       syncStateToServer(newStates).subscribe({ // 接口同步返回后，更新本地状态，这样可以基于最新的状态做处理
           onSyncSuccess(it, newStates)
           newStates.forEach { pair ->
               saveState(pair.first, pair.second)
           }
           // Listeners get whatever onResult returns, not newStates.
           notifyStateChange(onResult(it, newStates)) // 真正的通知List依赖 子类做
           mLogger.d { "syncStateToServer() success" }
           callback?.onSuccess(newStates.map { pair -> pair.first })
        }, {
            mLogger.e(it) { "syncStateToServer() failed" }
            val skipRollback = callback != null && !callback.isRollbackOldStateWhenFail(it)
            // Unlike FAKE, this notifies even when list is null; onError chooses the pairs.
            if (!skipRollback) {
                list?.forEach{ pair ->
                    saveState(pair.first, pair.second)
                }
                notifyStateChange(onError(it, list))
            }
            callback?.onFailed(it)
        })
    }

    /**
     * 需要先保存当前存在的状态
     */
    private fun handleSetStateLocally(
        list: List<Pair<ISyncable, State>>,
        callback: SyncCallback? = null,
        force: Boolean = true,
    ) {
        // Example: the cache holds a->1 and list is [a->2, b->3] with force. a differs from an
        // existing value, so both are saved and the whole list, b included, is notified. If only b
        // were new, nothing would be notified.
        var needNotify = false
        list.forEach {
            // Without force, ids already cached are left unchanged.
            if (force || !mLocalState.containsKey(it.first.getId())) {
                val currentData = mLocalState[it.first.getId()] // 只通知真正改变的状态
                if (currentData != it.second && currentData != null) { // 本地没有旧值时不触发通知
                    needNotify = true
                }
                saveState(it.first, it.second)
            }
            // Success is reported for every pair, including ones skipped because they were already
            // cached.
            callback?.onSuccess(listOf(it.first))
        }
        if (needNotify) {
            notifyStateChange(list)
        }
    }

    private fun notifyStateChange(list: List<Pair<ISyncable, State>>) {
        mListeners.forEach {
            it.onStatesChanged(list)
        }
    }

    fun addListener(listener: StateListener<State>) {
        // Stops the same listener instance from being notified twice.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun copyListeners(oldService: BaseSyncService<*, *>) {
        if (oldService == null) {
            return
        }
        // Lets a new service take over an earlier one's listeners; the cast is unchecked, so those
        // listeners must accept this service's State type.
        mListeners.addAll(oldService.mListeners as Collection<StateListener<State>>)
    }


    /**
     * Read only; the default is returned but not stored.
     */
    fun getState(id: String, default: State): State {
        val value = mLocalState[id]
        return value ?: default
    }

    fun getStateAndSetIfEmpty(
        id: String,
        default: State
    ): State {
        // Stores the default only when the id has no entry, and neither syncs nor notifies.
        val value = mLocalState[id]
        if (value == null) {
            mLocalState[id] = default
        }
        return value ?: default
    }

    fun getStates(idAndDefaultValues: List<Pair<String, State>>): List<Pair<String, State>> {
        // Keeps input order, pairing each id with its cached value or its own default.
        return idAndDefaultValues.map { (id, default) -> id to getState(id, default) }
    }

    /**
     * 同步服务端的结果通知之后，根据response 得出最终的本地状态，即以服务端的返回为准
     */
    protected open fun onResult(response: Response, states: List<Pair<ISyncable, State>>): List<Pair<ISyncable, State>> {
        // Returning an empty list notifies listeners with no pairs after a STRICT success.
        return emptyList()
    }

    /**
     * 同步服务端的结果失败的话，callback 需要回退的话，需要根据 id 和 旧的值得出本地需要的状态
     */
    protected open fun onError(t: Throwable, oldStates: List<Pair<ISyncable, State>>?): List<Pair<ISyncable, State>> {
        // oldStates may be null; by default, a STRICT failure notifies with no pairs.
        return emptyList()
    }

    /**
     * Runs on success before the callback: after caching in FAKE, before caching in STRICT.
     */
    protected open fun onSyncSuccess(response: Response, newStates: List<Pair<ISyncable, State>>) {

    }

    /**
     * 同步状态到服务端
     */
    protected abstract fun syncStateToServer(states: List<Pair<ISyncable, State>>): Observable<Response>

    open fun release() {
        // Cached states are kept; only listeners and subscriptions are dropped.
        mListeners.clear()
        mCompositeDisposable.clear()
    }

    /**
     * 移除监听器
     */
    fun removeListener(listener: StateListener<State>) {
        mListeners.remove(listener)
    }

    protected fun saveState(id: ISyncable, state: State) {
        // Keyed by getId, so different syncables with equal ids overwrite one another.
        mLocalState[id.getId()] = state
    }

    fun setIfEmpty(id: String, state: State, callback: SyncCallback? = null) {
        // An id with any cached value is ignored; otherwise this syncs to the server like
        // setState.
        if (mLocalState.containsKey(id)) { // 只能是空的时候才能设置
            return
        }
        setState(id, state, callback, true, true)
    }

    fun setState(id: String, state: State, callback: SyncCallback? = null, needSync: Boolean = true, force: Boolean = true) {
        // force only matters when needSync is false.
        setStates(null, listOf(id to state).toSyncableState(), callback, needSync, force)
    }

    fun setState(id: String, oldState: State?, newState: State, callback: SyncCallback? = null) {
        // A null oldState gives a null rollback list; this always syncs and forces.
        setStates(oldState?.let { listOf(id to oldState).toSyncableState() }, listOf(id to newState).toSyncableState(), callback,  true, true)
    }

    /**
     * 把多个状态绑定在一起，完成一个状态改变
     */
    fun setStates(
        list: List<Pair<ISyncable, State>>? = emptyList(),
        newStates: List<Pair<ISyncable, State>>,
        callback: SyncCallback? = null,
        syncToServer: Boolean = true,
        force: Boolean = true
    ) {
        // With syncing off, the strategy and the old list are ignored.
        if (!syncToServer) {
            handleSetStateLocally(newStates, callback, force)
            return
        }
        when (notifyStrategy) {
            NotifyStrategy.FAKE -> handleFakeStrategy(list, newStates, callback)
            NotifyStrategy.STRICT -> handleStrictStrategy(list, newStates, callback)
        }
    }

    interface SyncCallback {
        fun onSuccess(syncables: List<ISyncable>)

        fun onFailed(throwable: Throwable)

        /**
         * By default every failure triggers a rollback.
         */
        fun isRollbackOldStateWhenFail(failReason: Throwable): Boolean {
            return true
        }
    }
}
