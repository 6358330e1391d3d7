package com.talrabex.music.car.common.ui.popup.listener

import com.talrabex.music.car.common.ui.popup.DismissReason
import com.talrabex.music.car.common.ui.popup.popup.Popup

/**
 * Popup相关事件监听
 */
interface IPopupListener {

    /** [popup]加入到layout hierarchy / ViewGroup | ViewManager | WindowManager 等 */
    fun onAddToLayout(popup: Popup) {}

    /** [popup]加入到layout hierarchy失败 */
    fun onAddToLayoutFailed(popup: Popup, reason: PopupAddFailReason?) {}

    /** [popup]从layout hierarchy中删除时回调 */
    fun onRemoveFromLayout(popup: Popup, dismissReason: DismissReason) {}

    /** [popup]显示了动画完成之后回调，此时，用户可以正常操作[popup]内的view了 */
    fun onPostAfterShown(popup: Popup) {}

    /** [popup]开始做显示动画 */
    fun onStartEnterAnim(popup: Popup) {}

    /** [popup]显示/隐藏动画结束的回调 */
    fun onEndEnterAnim(popup: Popup, isAbort: Boolean) {}

    /** [popup]开始做隐藏动画 */
    fun onStartDismiss(popup: Popup, dismissReason: DismissReason) {}

    /** [popup]隐藏动画结束的回调 */
    fun onEndDismiss(popup: Popup, dismissReason: DismissReason) {}
}
