/*
 * Describes the outcome of adding a view to a WindowManager or ViewGroup as a success flag, an
 * optional message and an optional exception. The companion defines message strings and shared
 * instances for the fixed outcomes, and fail builds any other failure. A successful result can
 * also carry a message, such as already added or parent changed.
 */
package com.talrabex.music.car.common.ui.popup

import java.util.Objects

/**
 * 添加[android.view.View]到[android.view.WindowManager]的结果
 *
 * @property message 结果描述信息
 *
 * @property isShowSuccess 是否显示成功
 */
class ShowResult(
    val isShowSuccess: Boolean,
    val message: String? = null,
    val exception: Exception? = null
) {

    /**
     * Equality and hash compare only isShowSuccess and message and ignore exception, so
     * fail(FAIL_REASON_NO_WINDOW, e) equals NO_WINDOW.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ShowResult) {
            if (isShowSuccess == other.isShowSuccess) {
                if (message == other.message) {
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(isShowSuccess, message)
    }

    override fun toString(): String {
        return "ShowResult[success=$isShowSuccess, message=$message]"
    }

    companion object {
        /**
         * 添加[WindowManager]失败，窗口不存在或者已经销毁
         */
        val FAIL_REASON_NO_WINDOW = "no_window"

        /**
         * 添加[WindowManager]失败，异步将[android.view.View]添加到[WindowManager]超时
         */
        val FAIL_REASON_PENDING_TIMEOUT = "pending_timeout"

        /**
         * 在添加[android.view.View]到[WindowManager]时发生异常
         */
        val FAIL_REASON_EXCETION_WHEN_ADD = "exception_when_add"

        /**
         * 添加[WindowManager]失败，[android.view.View]的[LayoutParams]为空
         */
        val FAIL_REASON_EMPTY_LAYOUTPARAMS = "empty_layoutparms"

        /**
         * 添加[android.view.View]到[ViewGroup]失败[android.view.View]的[ViewParent]不是一个[ViewGroup]
         */
        val FAIL_REASON_PARENT_NOT_VG = "parent_not_viewgroup"

        /**
         * [android.view.View]已经是其他[ViewGroup]的子view
         */
        val FAIL_REASON_VIEW_IN_ANOTHER_VG = "view_in_another_viewgroup"

        /**
         * [android.view.View]的[ViewParent]为空
         */
        val FAIL_REASON_NO_HOST_VG = "no_host_viewgroup"

        /**
         * [android.view.View]已经被添加到[WindowManager]
         */
        val SUCCESS_MESSAGE_ALREADY_ADDED = "already_added"

        /**
         * [android.view.View]被添加到[ViewGroup]时先移除[ViewGroup]
         */
        val SUCCESS_MESSAGE_CHANGE_PARENT = "change_parent_and_add"

        /**
         * SUCCESS has a null message, so SUCCESS_ALREADY_ADDED and SUCCESS_CHANGE_PARENT are not
         * equal to it. A success check should read isShowSuccess instead of comparing with
         * SUCCESS.
         */
        val SUCCESS = ShowResult(true)
        val SUCCESS_ALREADY_ADDED = ShowResult(true, SUCCESS_MESSAGE_ALREADY_ADDED)
        val SUCCESS_CHANGE_PARENT = ShowResult(true, SUCCESS_MESSAGE_CHANGE_PARENT)
        val NO_WINDOW = ShowResult(false, FAIL_REASON_NO_WINDOW)
        val PENDING_TIMEOUT = ShowResult(false, FAIL_REASON_PENDING_TIMEOUT)

        val EMPTY_LAYOUTPARAMS = ShowResult(false, message = FAIL_REASON_EMPTY_LAYOUTPARAMS)
        val NO_HOST_VG = ShowResult(false, FAIL_REASON_NO_HOST_VG)

        val PARENT_NOT_VG = ShowResult(false, FAIL_REASON_PARENT_NOT_VG)

        /**
         * Covers reasons that have no prebuilt instance here, such as
         * FAIL_REASON_EXCETION_WHEN_ADD or FAIL_REASON_VIEW_IN_ANOTHER_VG, and keeps the
         * exception. isShowSuccess is always false.
         */
        fun fail(reason: String, exception: Exception? = null) = ShowResult(false, reason, exception)
    }
}
