/*
 * Singleton manager for host popups, built on ShowLatestPopupManager under the name
 * "CommonPopupManager". It only supplies ViewGroupShowHelper, so popups it manages are shown
 * through that helper.
 */
package com.talrabex.music.car.common.ui.popup.common.host

import com.talrabex.music.car.common.ui.popup.IPopupManager
import com.talrabex.music.car.common.ui.popup.common.AbsCustomPopup
import com.talrabex.music.car.common.ui.popup.manager.ShowLatestPopupManager
import com.talrabex.music.car.common.ui.popup.showhelper.viewgroup.ViewGroupShowHelper

/**
 * 弹窗管理
 */
object HostPopupManager : ShowLatestPopupManager<AbsCustomPopup>("CommonPopupManager") {
    override fun getPopupShowHelper(): IPopupManager.IPopupShowHelper<in AbsCustomPopup> {
        return ViewGroupShowHelper
    }

}
