/*
 * Builds window popups with an optional host ViewGroup, x/y offsets and an option to cancel on
 * outside touches. The Builder keeps these settings until build(), which copies them onto the
 * popup returned by the base builder. The popup reports WindowPopupManager as its manager. Its
 * touch handler is where the outside-cancel option takes effect.
 */
package com.talrabex.music.car.common.ui.popup.common.window

import android.view.MotionEvent
import android.view.ViewGroup
import com.talrabex.music.car.common.ui.popup.IPopupManager
import com.talrabex.music.car.common.ui.popup.common.AbsCustomPopup

class CustomWindowPopup private constructor() : AbsCustomPopup() {

    /**
     * Defaults to false; only Builder.build() sets it, and only onTouchEvent reads it.
     */
    private var mOutSideCancel = false

    class Builder : AbsCustomPopup.Builder<CustomWindowPopup>() {

        private var _outSideCancel = false

        private var _offsetX = 0
        private var _offsetY = 0

        private var mHostViewGroup: ViewGroup? = null

        override fun createPopup(): CustomWindowPopup {
            return CustomWindowPopup()
        }

        fun outsideCancel(cancel: Boolean): Builder {
            _outSideCancel = cancel
            return this
        }

        fun offsetX(offsetX: Int) : Builder {
            _offsetX = offsetX
            return this
        }

        fun offsetY(offsetY: Int) : Builder {
            _offsetY = offsetY
            return this
        }

        /** 设置Popup view的宿主 */
        fun hostViewGroup(hostViewGroup: ViewGroup?): Builder {
            mHostViewGroup = hostViewGroup
            return this
        }

        /**
         * super.build() runs first, and the Builder's settings are then copied onto the popup it
         * returns.
         */
        override fun build(): CustomWindowPopup {
            val popup = super.build()
            popup.mOutSideCancel = _outSideCancel
            popup.offsetX = _offsetX
            popup.offsetY = _offsetY
            popup.setHostViewGroup(mHostViewGroup)
            return popup
        }

    }

    override fun getPopupManager(): IPopupManager<in AbsCustomPopup> {
        return WindowPopupManager
    }

    /**
     * An ACTION_OUTSIDE event with mOutSideCancel true cancels the popup and returns true, so the
     * base handler never sees that event. Every other event, or ACTION_OUTSIDE with the flag
     * false, goes to super.onTouchEvent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            if (mOutSideCancel) {
                cancel()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
