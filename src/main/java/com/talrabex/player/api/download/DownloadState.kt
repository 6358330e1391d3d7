/*
 * Lists the download lifecycle states, each paired with an Int code.
 */
package com.talrabex.player.api.download

enum class DownloadState(val value: Int) {
    NONE(0),
    WAITING(1), // 已经在下载队列，等待下载
    DOWNLOADING(2), // 下载中
    PAUSED(3), // 下载已暂停
    FAILED(4), // 下载失败
    COMPLETE(5); // 下载完成

    fun isDownloading(): Boolean {
        return this == DOWNLOADING
    }

    companion object {

        /**
         * Maps a code back to its state; any unknown code, such as 9, falls back to NONE.
         */
        fun from(value: Int): DownloadState {
            return DownloadState.values().find {
                it.value == value
            } ?: NONE
        }
    }
}
