/*
 * Splits a batch of boolean sync states into items to add on the server (state true) and items to
 * delete (state false). Subclasses supply the two server calls, and syncStateToServer chooses
 * which to run and merges their results into one list.
 */
package com.talrabex.music.biz.common.impl.sync

import com.talrabex.music.biz.common.api.sync.ISyncable
import com.talrabex.music.common.idl.sync.IBooleanState
import io.reactivex.Observable

abstract class BaseBooleanSyncService<T : IBooleanState>(notifyStrategy: NotifyStrategy = NotifyStrategy.FAKE, autoKeepListener: Boolean = false)
    : BaseSyncService<T, List<ISyncable>>(notifyStrategy, autoKeepListener) {

    override fun syncStateToServer(states: List<Pair<ISyncable, T>>): Observable<List<ISyncable>> {
        val addItems = states.filter { it.second.getState() }.map { it.first }
        val deleteItems = states.filter { !it.second.getState() }.map { it.first }

        return when {
            // Zip combines both requests into one list, with the added results first and the
            // deleted results after them.
            addItems.isNotEmpty() && deleteItems.isNotEmpty() -> {
                // Failures on either side are swallowed so the other side's result is still delivered
                Observable.zip(addItemsToServer(addItems).onErrorReturnItem(emptyList()),
                    deleteItemsFromServer(deleteItems).onErrorReturnItem(emptyList())) { addedItems, deletedItems ->
                    return@zip ArrayList<ISyncable>().apply {
                        addAll(addedItems)
                        addAll(deletedItems)
                    }
                }
            }
            // When only one side has items, its errors are not caught here and reach the
            // subscriber.
            addItems.isNotEmpty() -> {
                addItemsToServer(addItems)
            }
            deleteItems.isNotEmpty() -> {
                deleteItemsFromServer(deleteItems)
            }
            else -> {
                // An empty input list still emits one empty result.
                Observable.just(emptyList())
            }
        }
    }

    abstract fun addItemsToServer(items: List<ISyncable>): Observable<List<ISyncable>>

    abstract fun deleteItemsFromServer(items: List<ISyncable>): Observable<List<ISyncable>>

}
