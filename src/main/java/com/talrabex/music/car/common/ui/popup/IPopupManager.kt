/*
 * The manager's show and dismiss methods take popups of type T. The actual display and removal go
 * through an IPopupShowHelper, whose realShow reports the outcome as a ShowResult through an
 * optional callback.
 */
package com.talrabex.music.car.common.ui.popup

import com.talrabex.music.car.common.ui.popup.popup.Popup

interface IPopupManager<T : IPopupController> {

    fun getPopupShowHelper(): IPopupShowHelper<in T>

    /**
     * 显示弹窗
     */
    fun show(popup: T)

    /**
     * 闭合弹窗
     *
     * @param dismissReason 弹窗闭合的原因
     */
    fun dismiss(popup: T, dismissReason: DismissReason)

    interface IPopupShowHelper<T : IPopupController> {

        /**
         * 真正的显示这个弹窗
         */
        fun realShow(popup: T, showCallback: ((Popup, ShowResult) -> Unit)?)

        /**
         * 关闭这个弹窗
         */
        fun realDismiss(popup: T)
    }
}
