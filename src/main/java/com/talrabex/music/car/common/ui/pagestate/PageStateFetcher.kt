package com.talrabex.music.car.common.ui.pagestate

import com.talrabex.music.service.core.log.CubeLogger
import kotlin.coroutines.cancellation.CancellationException

/**
 * fetch one data to display a new state, based on empty condition
 *
 * fetch error or empty will show corresponding state page
 */
suspend fun <Data> fetchDataWithState(logTag: String = "fetchDataWithState",
                                      fetchName: String = "fetch()",
                                      fetcher: suspend () -> Data,
                                      isDataEmpty: (Data) -> Boolean): PageState {
    // Empty is built without a msg. Only exceptions produce a message.
    return try {
        CubeLogger.d(logTag, "$fetchName start")
        val data = fetcher()
        val dataIsEmpty = isDataEmpty(data)
        CubeLogger.d(logTag, "$fetchName success, isEmpty: $dataIsEmpty")

        if (dataIsEmpty) PageState.Empty() else PageState.Successful.SuccessData(data)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // May be null, giving Error(null).
        val message = e.message
        CubeLogger.e(logTag, "$fetchName error: $message")
        PageState.Error(message)
    }
}
