/*
 * Common shape of a search result: related info, a request id and a nullable item list, plus
 * conversion of the item at an index into a PlaySource.
 */
package com.talrabex.music.car.service.api.search.data

import com.talrabex.player.api.queue.souce.PlaySource

interface ISearchData<T> {
    val searchRelateInfo: String?
    val requestId: String?
    val data: List<T>?

    fun convertPlaySource(index: Int, extras: Map<String, Any>? = null): PlaySource?
}
