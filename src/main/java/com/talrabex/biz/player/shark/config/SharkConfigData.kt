/*
 * Holds how many previous and next items to preload, read from JSON fields. The getters fall back
 * to 1 and 3 when a field is null.
 */
package com.talrabex.biz.player.shark.config

import com.google.gson.annotations.SerializedName

data class SharkConfigData(
    /**
     * 预加载上一首数量
     */
    @field:SerializedName("load_prev_count")
    private val loadPrevCount: Int? = 1,

    /**
     * 预加载下N首的数量
     */
    @field:SerializedName("load_next_count")
    private val loadNextCount: Int? = 3
) {

    fun getLoadPrevCount(): Int = loadPrevCount ?: 1

    fun getLoadNextCount(): Int = loadNextCount ?: 3
}
