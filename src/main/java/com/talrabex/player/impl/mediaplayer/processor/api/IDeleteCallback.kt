/*
 * Reports delete progress for an item: first a start notice, then either success with a deleted
 * flag or a failure with its cause.
 */
package com.talrabex.player.impl.mediaplayer.processor.api

interface IDeleteCallback {
    /**
     * 删除开始的回调
     */
    fun onBeforeDelete(id: String)

    /**
     * 删除成功的回调
     */
    fun onDeleted(id: String?, isDeleted: Boolean)

    /**
     * 删除失败回调
     */
    fun onDeleteFailed(id: String?, ex: Throwable?)
}
