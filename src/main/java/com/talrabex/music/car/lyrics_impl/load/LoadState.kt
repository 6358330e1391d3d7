/*
 * Describes a load's progress and outcome; equality uses only isLoading and error, so the shared
 * constants match states that also carry durations or a data source.
 */
package com.talrabex.music.car.lyrics_impl.load

import com.talrabex.music.car.lyrics_api.error.BaseLunaError
import com.talrabex.music.car.lyrics_api.error.toLunaError

/**
 * error defaults to the code OK uses; dataSource stays mutable, and since equals ignores it,
 * changing it leaves equality and hash unaffected.
 */
data class LoadState(
        val isLoading: Boolean,
        val error: BaseLunaError = 1000000.toLunaError(),
        val diskLoadDuration: Long? = null,
        val networkLoadDuration: Long? = null,
        /**
         * [DataSource] 数据来源
         */
        var dataSource: DataSource? = null
) {
    // 只比较 isLoading 和 error
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadState) return false
        if (isLoading != other.isLoading) return false
        if (error != other.error) return false
        return true
    }

    /**
     * Hashes the same two fields as equals so equal states hash alike.
     */
    override fun hashCode(): Int = isLoading.hashCode() * 31 + error.hashCode()

    companion object {
        val LOADING = LoadState(isLoading = true)

        val OK = LoadState(isLoading = false, error = 1000000.toLunaError())

        val EMPTY = LoadState(isLoading = false, error = 2000000.toLunaError())

        val NO_NETWORK = LoadState(isLoading = false, error = 2100101.toLunaError())

        val SERVER_ERROR =
                LoadState(isLoading = false, error = 2000001.toLunaError())

    }
}
