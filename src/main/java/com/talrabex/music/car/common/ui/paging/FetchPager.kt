/*
 * Tracks paging state for a data fetch: a string cursor that starts at initialCursor and a hasMore
 * flag that starts true. Callers pass each response's cursor and has-more values to onUpdateCursor
 * and onUpdateHasMore, where null keeps the current value, and reset restores both starting
 * values. Every assignment is logged under a tag built from name.
 */
package com.talrabex.music.car.common.ui.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.properties.Delegates

/**
 * 获取数据分页 辅助类
 */
class FetchPager(
    private val name: String = "",
    private val initialCursor: String = "0"
) {
    private val logTag = "Pager_$name"
    /**
     * 数据请求游标
     */
    var cursor by Delegates.observable(initialCursor) { _, oldValue, newValue ->
        CubeLogger.d(logTag, "update cursor, ov: $oldValue, nv: $newValue")
    }
        private set

    private val _hasMoreLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val hasMoreLiveData: LiveData<Boolean> = _hasMoreLiveData
    /**
     * 是否还有更多数据
     */
    var hasMore by Delegates.observable(true) { _, oldValue, newValue ->
        CubeLogger.d(logTag, "update hasMore, ov: $oldValue, nv: $newValue")
        // LiveData.setValue must run on the main thread. The observable callback fires on every
        // assignment, even an unchanged one, but not for the initial true, so hasMoreLiveData
        // stays empty until the first assignment.
        _hasMoreLiveData.value = newValue
    }
        private set

    /**
     * 更新分页游标
     *
     * 具体规则：
     *  如果 [newCursor]不为null，则使用 [newCursor]替换现有的游标；如果 [newCursor]为null，则保留现有的游标
     */
    fun onUpdateCursor(newCursor: String?) {
        if (newCursor != null) {
            cursor = newCursor
        }
    }

    /**
     * A null input reassigns the current value, so it still logs and re-emits through
     * hasMoreLiveData.
     */
    fun onUpdateHasMore(nextHasMore: Boolean?) {
        hasMore = nextHasMore ?: hasMore
    }

    /**
     * 将游标和是否有更多数据重置为默认值
     */
    fun reset() {
        cursor = initialCursor
        hasMore = true
    }
}
