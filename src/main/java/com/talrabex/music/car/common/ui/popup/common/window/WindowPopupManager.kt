/*
 * Singleton window popup manager built on ShowLatestPopupManager under the name
 * "WindowPopupManager". Its only override returns ApplicationWindowShowHelper, so popups that name
 * this manager, such as CustomWindowPopup, are shown through that helper.
 */
package com.talrabex.music.car.common.ui.popup.common.window

import com.talrabex.music.car.common.ui.popup.IPopupManager
import com.talrabex.music.car.common.ui.popup.common.AbsCustomPopup
import com.talrabex.music.car.common.ui.popup.manager.ShowLatestPopupManager
import com.talrabex.music.car.common.ui.popup.showhelper.window.ApplicationWindowShowHelper

/**
 * Single Instance mode
 */
object WindowPopupManager : ShowLatestPopupManager<AbsCustomPopup>("WindowPopupManager") {
    override fun getPopupShowHelper(): IPopupManager.IPopupShowHelper<in AbsCustomPopup> {
        return ApplicationWindowShowHelper
    }
}
