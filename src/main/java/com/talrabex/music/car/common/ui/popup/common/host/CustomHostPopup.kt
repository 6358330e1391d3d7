/*
 * Builds popups that are placed inside a given ViewGroup, with left, top, right and bottom
 * margins. The Builder holds the host and margins until build(). build() takes the popup returned
 * by the base builder and copies those values onto it. Every popup built here reports
 * HostPopupManager as its manager.
 */
package com.talrabex.music.car.common.ui.popup.common.host

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.popup.IPopupManager
import com.talrabex.music.car.common.ui.popup.common.AbsCustomPopup

/**
 * 在ViewGroup里弹出的Popup
 */
class CustomHostPopup private constructor() : AbsCustomPopup() {

    /**
     * mHost may be null; it is passed to setHostViewGroup unchanged.
     */
    class Builder(private val mHost: ViewGroup?) : AbsCustomPopup.Builder<CustomHostPopup>() {

        private var _marginLeft = 0
        private var _marginTop = 0
        private var _marginRight = 0
        private var _marginBottom = 0

        override fun createPopup(): CustomHostPopup {
            return CustomHostPopup()
        }

        /**
         * super.build() runs first, and host and margins are then copied onto the popup it
         * returns.
         */
        override fun build(): CustomHostPopup {
            val popup = super.build()
            popup.setHostViewGroup(mHost)
            popup.marginLeft = _marginLeft
            popup.marginTop = _marginTop
            popup.marginRight = _marginRight
            popup.marginBottom = _marginBottom
            return popup
        }

        /**
         * Sets all four margins at once; margins that are never set stay 0, e.g. margin(8, 0, 8,
         * 0) leaves top and bottom at 0.
         */
        fun margin(left: Int, top: Int, right: Int, bottom: Int): Builder {
            _marginLeft = left
            _marginTop = top
            _marginRight = right
            _marginBottom = bottom
            return this
        }
    }

    override fun getPopupManager(): IPopupManager<in AbsCustomPopup> {
        return HostPopupManager
    }
}
