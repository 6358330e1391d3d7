package com.talrabex.music.car.common.ui.popup

/**
 * 弹层
 */
interface IPopupController {
    /**
     * 弹起弹窗
     */
    fun show()

    /**
     * 收起弹窗，注意：传递的 reason 需要往上回调
     */
    fun dismiss(reason: DismissReason)
}
