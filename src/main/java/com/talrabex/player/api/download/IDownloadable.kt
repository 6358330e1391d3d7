/*
 * Describes one downloadable item keyed by a read-only id, with mutable state, timestamps,
 * progress, file path and failure details; afterLogin reads 0 and ignores writes unless an
 * implementer overrides it.
 */
package com.talrabex.player.api.download

interface IDownloadable {

    val id: String

    var createTime: Long

    var completeTime: Long

    var downloadState: DownloadState

    var downloadThrowable: Throwable?

    var downloadFilePath: String?

    var downloadProgress: Float

    var downloadFailInfo: String?

    var afterLogin: Int
        get() = 0
        set(value) {}

    /**
     * 判断该数据是否是无效的
     */
    fun isInvalid(): Boolean

    /**
     * 用另一条数据更新当前数据
     */
    fun updateDownloadable(downloadable: IDownloadable)

    /**
     * 针对相同的id的item是否需要替换
     */
    fun needReplaceWhenIsSameItem(other: IDownloadable): Boolean
}
