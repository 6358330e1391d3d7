/*
 * Gives download items a starting state of zero times and progress, state NONE, and no file path,
 * throwable or fail info, with isInvalid always false, a no-op update and no same-id replacement.
 */
package com.talrabex.player.api.download

abstract class BaseDownloadable : IDownloadable {

    override var createTime: Long = 0L

    override var completeTime: Long = 0L

    override var downloadState: DownloadState = DownloadState.NONE

    override var downloadThrowable: Throwable? = null

    override var downloadFilePath: String? = null

    override var downloadProgress: Float = 0f

    override var downloadFailInfo: String? = null

    override fun isInvalid(): Boolean = false

    override fun updateDownloadable(downloadable: IDownloadable) {}

    override fun needReplaceWhenIsSameItem(other: IDownloadable): Boolean = false
}
